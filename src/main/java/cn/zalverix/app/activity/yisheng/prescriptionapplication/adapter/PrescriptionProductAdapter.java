/*
 * Shows PrescriptionProduct rows in a RecyclerView, each with a picture, name, model/unit,
 * producer and a selection mark. The adapter never changes selection itself. A tap only passes the
 * row's product to the IPrescriptionProductDao. The mark changes only when the host updates the
 * product and the row is bound again.
 */
package cn.zalverix.app.activity.yisheng.prescriptionapplication.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yisheng.entity.PrescriptionProduct;
import cn.zalverix.app.activity.yisheng.prescriptionapplication.dao.IPrescriptionProductDao;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 可添加的药品列表; a tap on a row hands it to the dao, which toggles its selection.
 */
public class PrescriptionProductAdapter extends RecyclerView.Adapter<PrescriptionProductAdapter.MyViewHolder> {

    private Context context;
    private List<PrescriptionProduct> prescriptionProducts;
    private IPrescriptionProductDao prescriptionProductDao;

    public PrescriptionProductAdapter(Context context, List<PrescriptionProduct> prescriptionProducts,
                                      IPrescriptionProductDao prescriptionProductDao) {
        this.context = context;
        // The list is kept by reference, so changes the host makes to it appear after a notify
        // call, and getItemCount reads its current size.
        this.prescriptionProducts = prescriptionProducts;
        this.prescriptionProductDao = prescriptionProductDao;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.prescription_product_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final PrescriptionProduct prescriptionProduct = prescriptionProducts.get(position);
        // A null or empty url falls back to the default drawable. Setting it every time also
        // replaces any picture a recycled holder showed for an earlier row.
        if (prescriptionProduct.getUrl() != null && !"".equals(prescriptionProduct.getUrl())) {
            Glide.with(context).load(prescriptionProduct.getUrl()).dontAnimate().into(holder.img_product);
        } else {
            holder.img_product.setImageResource(R.drawable.drug_moren_biaoqian);
        }
        holder.tv_name.setText(prescriptionProduct.getName());
        // Joins model and unit with a slash, e.g. "10mg" and "box" give "10mg/box"; a null part
        // prints as "null".
        holder.tv_sku.setText(prescriptionProduct.getModel() + "/" + prescriptionProduct.getUnit());
        holder.tv_producer.setText(prescriptionProduct.getProducerName());
        // The background is set on every bind, so a recycled holder never keeps another row's
        // mark.
        holder.xuanze.setBackgroundResource(prescriptionProduct.getSelect() ? R.drawable.xuanze_xuanzhong : R.drawable.unselect);
        // A new listener is attached on every bind and captures this row's product, so a recycled
        // holder reports the product it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prescriptionProductDao.updateSelect(prescriptionProduct);
            }
        });
    }

    @Override
    public int getItemCount() {
        return prescriptionProducts.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does no repeated
     * searches; xuanze stays a plain View because only its background is set.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_product;
        TextView tv_name;
        TextView tv_sku;
        TextView tv_producer;
        View xuanze;

        MyViewHolder(View itemView) {
            super(itemView);
            img_product = (ImageView) itemView.findViewById(R.id.img_product);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_sku = (TextView) itemView.findViewById(R.id.tv_sku);
            tv_producer = (TextView) itemView.findViewById(R.id.tv_producer);
            xuanze = itemView.findViewById(R.id.xuanze);
        }
    }
}

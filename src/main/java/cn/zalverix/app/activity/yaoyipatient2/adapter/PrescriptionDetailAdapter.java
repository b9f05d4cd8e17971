/*
 * Binds a list of DrugDetail2 rows to a RecyclerView, one inflated row per drug.
 * onCreateViewHolder inflates the row layout, and ViewHolder looks up its views once.
 * onBindViewHolder then copies the drug's text fields and loads its thumbnail with Glide each time
 * a row is shown or recycled.
 */
package cn.zalverix.app.activity.yaoyipatient2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugDetail2;
import cn.zalverix.app.util.StringUtil;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 处方详情的药品列表（序号、药名、规格、数量、用量、频次、用法）
 */
public class PrescriptionDetailAdapter extends RecyclerView.Adapter<PrescriptionDetailAdapter.ViewHolder> {

    /**
     * Held by reference, so the caller changes it and then notifies the adapter.
     */
    private List<DrugDetail2> list;
    private Context context;

    public PrescriptionDetailAdapter(List<DrugDetail2> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_prescription_detail_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrugDetail2 drug = list.get(position);
        // Turns the 0-based position into a 1-based serial number as text, so the first drug shows
        // 1.
        holder.xuhao.setText(position + 1 + "");
        holder.tv_name.setText(drug.getCOMMON_NAME());
        holder.tv_drug_specifications.setText(drug.getMedical_spec());
        holder.tv_count.setText(drug.getYpsl());
        holder.tv_packing_unit.setText(drug.getSpec_unit());
        holder.tv_quantity.setText(drug.getUse_et_qty());
        holder.tv_frequency.setText(drug.getUse_freq());
        holder.tv_way.setText(drug.getMed_usage());
        // StringUtil.isBlank decides whether there is a photo; a blank or null URL goes to the
        // else branch.
        if (!StringUtil.isBlank(drug.getSmall_photo())) {
            Glide.with(context).load(drug.getSmall_photo()).dontAnimate().into(holder.tv_photo);
        } else {
            // Loading null into a recycled row clears its image, so the row does not keep the
            // previous drug's photo.
            Glide.with(context).load((String) null).into(holder.tv_photo);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches each row's view lookups, so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView xuhao, tv_name, tv_drug_specifications, tv_count, tv_packing_unit, tv_quantity, tv_frequency, tv_way;
        ImageView tv_photo;

        ViewHolder(View view) {
            super(view);
            xuhao = (TextView) view.findViewById(R.id.xuhao);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_drug_specifications = (TextView) view.findViewById(R.id.tv_drug_specifications);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
            tv_packing_unit = (TextView) view.findViewById(R.id.tv_packing_unit);
            tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
            tv_frequency = (TextView) view.findViewById(R.id.tv_frequency);
            tv_way = (TextView) view.findViewById(R.id.tv_way);
            tv_photo = (ImageView) view.findViewById(R.id.tv_photo);
        }
    }
}

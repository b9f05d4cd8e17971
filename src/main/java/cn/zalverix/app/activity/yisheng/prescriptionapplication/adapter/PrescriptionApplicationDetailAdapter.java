/*
 * Shows the drug lines of one prescription application and switches every row between a read-only
 * layout and an edit layout. The application passed in decides which one. onBindViewHolder fills a
 * row from the detail at its position: label image, name, sku, quantity and a selection mark. In
 * edit mode the add, subtract and select controls are shown. Taps on them go to the dao as
 * addNumber, subtractNumber and updateSelect with that row's detail. The adapter changes no data
 * itself, so the owner must update the list and notify the adapter before a row shows the change.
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
import cn.zalverix.app.activity.yisheng.entity.PerscriptionApplication;
import cn.zalverix.app.activity.yisheng.entity.PerscriptionApplicationDetail;
import cn.zalverix.app.activity.yisheng.prescriptionapplication.dao.PrescriptionApplicationDetailDao;

import com.bumptech.glide.Glide;

import java.util.List;

public class PrescriptionApplicationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<PerscriptionApplicationDetail> perscriptionApplicationDetails;
    private int ITEM_HEADER = 1;
    private PrescriptionApplicationDetailDao prescriptionApplicationDetailDao;
    /**
     * Shared by all rows; its update flag picks the layout for every row at once, so after it
     * changes the whole list must be rebound.
     */
    private PerscriptionApplication perscriptionApplication;

    public PrescriptionApplicationDetailAdapter(List<PerscriptionApplicationDetail> perscriptionApplicationDetails,
                                           Context context,
                                           PrescriptionApplicationDetailDao prescriptionApplicationDetailDao,
                                                PerscriptionApplication perscriptionApplication) {
        this.perscriptionApplicationDetails = perscriptionApplicationDetails;
        this.context = context;
        this.prescriptionApplicationDetailDao = prescriptionApplicationDetailDao;
        this.perscriptionApplication = perscriptionApplication;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder t = null;
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.perscription_application_detail_item, viewGroup, false);
            t = new PrescriptionApplicationDetailAdapter.MyViewHolderHeader(view);
        }
        return t;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PrescriptionApplicationDetailAdapter.MyViewHolderHeader) {

            final PerscriptionApplicationDetail perscriptionApplicationDetail = perscriptionApplicationDetails.get(position);

            // Every control's visibility is set in both branches because holders are reused
            // between rows. Editing shows the selection mark, the minus and plus buttons and the
            // editable count; viewing shows only the count with its unit.
            if (perscriptionApplication.getUpdate()) {
                ((MyViewHolderHeader) holder).xuanze.setVisibility(View.VISIBLE);
                ((MyViewHolderHeader) holder).tv_number_unit.setVisibility(View.GONE);
                ((MyViewHolderHeader) holder).iv_edit_add.setVisibility(View.VISIBLE);
                ((MyViewHolderHeader) holder).iv_edit_subtract.setVisibility(View.VISIBLE);
                ((MyViewHolderHeader) holder).tv_edit_buy_number.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolderHeader) holder).xuanze.setVisibility(View.GONE);
                ((MyViewHolderHeader) holder).tv_number_unit.setVisibility(View.VISIBLE);
                ((MyViewHolderHeader) holder).iv_edit_add.setVisibility(View.GONE);
                ((MyViewHolderHeader) holder).iv_edit_subtract.setVisibility(View.GONE);
                ((MyViewHolderHeader) holder).tv_edit_buy_number.setVisibility(View.GONE);
            }

            // A null or empty url falls back to the bundled label drawable; otherwise Glide loads
            // the image without its fade-in animation.
            if (perscriptionApplicationDetail.getUrl() != null && !"".equals(perscriptionApplicationDetail.getUrl())) {
                Glide.with(context).load(perscriptionApplicationDetail.getUrl()).dontAnimate().into(((MyViewHolderHeader) holder).img_adminssionNote);
            } else {
                ((MyViewHolderHeader) holder).img_adminssionNote.setImageResource(R.drawable.drug_moren_biaoqian);
            }

            // The mark is drawn as the view's background and is chosen on every bind, so a reused
            // holder does not keep the previous row's state.
            if (perscriptionApplicationDetail.getSelect()) {
                ((MyViewHolderHeader) holder).xuanze.setBackgroundResource(R.drawable.xuanze_xuanzhong);
            } else {
                ((MyViewHolderHeader) holder).xuanze.setBackgroundResource(R.drawable.unselect);
            }

            ((MyViewHolderHeader) holder).tv_name.setText(perscriptionApplicationDetail.getDrugName());
            ((MyViewHolderHeader) holder).tv_sku.setText(perscriptionApplicationDetail.getSku());
            ((MyViewHolderHeader) holder).tv_number_unit.setText(perscriptionApplicationDetail.getNumber() + perscriptionApplicationDetail.getUnit());
            ((MyViewHolderHeader) holder).tv_edit_buy_number.setText(perscriptionApplicationDetail.getNumber());

            ((MyViewHolderHeader) holder).iv_edit_subtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These listeners capture this row's detail, and a fresh set is attached on
                    // every bind.
                    prescriptionApplicationDetailDao.subtractNumber(perscriptionApplicationDetail);
                }
            });

            ((MyViewHolderHeader) holder).iv_edit_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prescriptionApplicationDetailDao.addNumber(perscriptionApplicationDetail);
                }
            });

            ((MyViewHolderHeader) holder).xuanze.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prescriptionApplicationDetailDao.updateSelect(perscriptionApplicationDetail);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before the details are
        // loaded.
        return perscriptionApplicationDetails == null ? 0 : perscriptionApplicationDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches give ITEM_HEADER, so every row uses the detail item layout; get(position)
        // still needs a non-null list.
        return (perscriptionApplicationDetails.get(position) instanceof PerscriptionApplicationDetail) ? ITEM_HEADER
                : ITEM_HEADER;
    }

    /**
     * Holds the row's views, looked up once when the holder is created so binding only sets
     * content and listeners.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {
        TextView tv_useType;//用法
        TextView tv_name;//药品名
        TextView tv_number_unit;//数量
        TextView tv_sku;
        ImageView img_adminssionNote;//标签
        ImageView xuanze;

        ImageView iv_edit_subtract;//减
        TextView  tv_edit_buy_number;//数字
        ImageView iv_edit_add;//加

        public MyViewHolderHeader(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_number_unit = (TextView) v.findViewById(R.id.tv_number_unit);
            tv_sku = (TextView) v.findViewById(R.id.tv_sku);
            img_adminssionNote = (ImageView) v.findViewById(R.id.img_adminssionNote);
            xuanze = (ImageView)v.findViewById(R.id.xuanze);
            iv_edit_subtract = (ImageView)v.findViewById(R.id.iv_edit_subtract);
            tv_edit_buy_number = (TextView)v.findViewById(R.id.tv_edit_buy_number);
            iv_edit_add = (ImageView)v.findViewById(R.id.iv_edit_add);
        }
    }
}

/*
 * Shows Chinese-medicine prescriptions in a RecyclerView from one flat list, where each element's
 * class decides the row kind: a ChinesePrescription becomes a diagnosis header, a
 * ChinesePrescriptionDetail becomes a content row with up to three herbs, and a String becomes a
 * footer. getItemViewType maps each element to one of three type codes, and onCreateViewHolder
 * inflates the matching layout and holder for that code. onBindViewHolder then casts the element
 * at the same position back to its bean type to fill the views. The caller owns the list and must
 * put headers, details and footers in the order they should appear.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescription;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescriptionDetail;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescriptionDetailItem;

import java.util.List;

/**
 * 中医处方adapter
 */

public class ChinesePrescriptionOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Mixed list of beans and Strings. Its order is the display order, and each element's class
     * picks its row kind. A null list shows no rows.
     */
    private List<Object> objects;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder, so the three
     * values must stay distinct.
     */
    private int ITEM_HEADER = 1;
    private int ITEM_CONTENT = 2;
    private int ITEM_FOOTER = 3;
    private Context context; // 系统上下文对象

    public ChinesePrescriptionOrderAdapter(List<Object> objects, Context context) {
        this.context = context;
        this.objects = objects;
    }

    /**
     * viewType comes from getItemViewType, which only returns the three codes, so one branch
     * always builds a holder. Passing false for attachToRoot leaves it to the RecyclerView to add
     * the view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_HEADER) {
            //载入头部视图
            View view = LayoutInflater.from(context).inflate(R.layout.west_order_xu_fang_group, parent, false);
            holder = new MyViewHolderHeader(view);
        } else if (viewType == ITEM_CONTENT) {
            //动态载入内容视图
            View view = LayoutInflater.from(context).inflate(R.layout.chnese_xu_fang_item, parent, false);
            holder = new MyViewHolderContent(view);
        } else if (viewType == ITEM_FOOTER) {
            //底部视图的载入
            View view = LayoutInflater.from(context).inflate(R.layout.chinese_xu_fang_end, parent, false);
            holder = new MyViewHolderFooter(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class was chosen in onCreateViewHolder from this position's view type, so it
        // tells which bean the element is and the casts below hold. Header rows show the diagnosis
        // name after a fixed "诊断：" prefix.
        if (holder instanceof MyViewHolderHeader) {
            //设置头部视图的值
            ChinesePrescription chinesePrescription = (ChinesePrescription) objects.get(position);
            ((MyViewHolderHeader) holder).tv_prescription_type.setText("诊断：" + chinesePrescription.getDiagName());
        } else if (holder instanceof MyViewHolderContent) {
            //设置内容值
            final ChinesePrescriptionDetail chinesePrescriptionDetail = (ChinesePrescriptionDetail) objects.get(position);
            // A content row has three fixed herb slots, each made of a name and a quantity, where
            // the quantity shows the item's goods number together with its unit. The slots are
            // filled from the first three items in order.
            if (chinesePrescriptionDetail.getChinesePrescriptionDetailItems().size() >= 1) {
                ((MyViewHolderContent) holder).tvProductName_1.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(0).getName());
                ((MyViewHolderContent) holder).tvProductGoodsName_1.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(0).getGoodsNum() + chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(0).getUnit());
            }
            // Unused slots get whitespace text so that a recycled holder does not keep herbs from
            // an earlier row. With one item, slots two and three are blanked. With two items, only
            // slot three is blanked. For example, items [A, B] show A in slot 1, B in slot 2, and
            // whitespace in slot 3.
            if (chinesePrescriptionDetail.getChinesePrescriptionDetailItems().size() == 1) {
                ((MyViewHolderContent) holder).tvProductName_2.setText("        ");
                ((MyViewHolderContent) holder).tvProductGoodsName_2.setText("      ");
                ((MyViewHolderContent) holder).tvProductName_3.setText("        ");
                ((MyViewHolderContent) holder).tvProductGoodsName_3.setText("      ");
            }
            if (chinesePrescriptionDetail.getChinesePrescriptionDetailItems().size() == 2) {
                ((MyViewHolderContent) holder).tvProductName_3.setText("        ");
                ((MyViewHolderContent) holder).tvProductGoodsName_3.setText("      ");
            }
            // Filling slot two after the size-2 blanking does not conflict, because that blanking
            // only touched slot three.
            if (chinesePrescriptionDetail.getChinesePrescriptionDetailItems().size() >= 2) {
                ((MyViewHolderContent) holder).tvProductName_2.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(1).getName());
                ((MyViewHolderContent) holder).tvProductGoodsName_2.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(1).getGoodsNum() + chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(1).getUnit());
            }
            // With three or more items, slot three shows the third item. A fourth or later item
            // does not appear in the row.
            if (chinesePrescriptionDetail.getChinesePrescriptionDetailItems().size() >= 3) {
                ((MyViewHolderContent) holder).tvProductName_3.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(2).getName());
                ((MyViewHolderContent) holder).tvProductGoodsName_3.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(2).getGoodsNum() + chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(2).getUnit());
            }
            if (chinesePrescriptionDetail.getChinesePrescriptionDetailItems().size() >= 3) {
                ((MyViewHolderContent) holder).tvProductName_3.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(2).getName());
                ((MyViewHolderContent) holder).tvProductGoodsName_3.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(2).getGoodsNum() + chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(2).getUnit());
            }

        }
    }

    /**
     * A null list counts as empty, so RecyclerView never asks for a view type or a bind.
     */
    @Override
    public int getItemCount() {
        return objects == null ? 0 : objects.size();
    }

    /**
     * Any element that is not a ChinesePrescription, a ChinesePrescriptionDetail or a String also
     * maps to ITEM_CONTENT.
     */
    @Override
    public int getItemViewType(int position) {
        return objects.get(position) instanceof ChinesePrescription ? ITEM_HEADER :
                (objects.get(position) instanceof ChinesePrescriptionDetail ? ITEM_CONTENT : (objects.get(position) instanceof String ? ITEM_FOOTER : ITEM_CONTENT));
    }

    //底部Holder
    class MyViewHolderFooter extends RecyclerView.ViewHolder {
        /**
         * Footer rows only show the static end layout, and onBindViewHolder sets nothing on them.
         */
        public MyViewHolderFooter(View itemView) {
            super(itemView);
        }
    }

    // 头标题的Holder
    class MyViewHolderHeader extends RecyclerView.ViewHolder {
        /**
         * This field is set by the constructor's findViewById and also by the injector's required
         * lookup of the same id whenever that runs.
         */
        @InjectView(R.id.tv_prescription_type)
        TextView tv_prescription_type;

        public MyViewHolderHeader(View view) {
            super(view);
            tv_prescription_type = (TextView) view.findViewById(R.id.tv_prescription_type);
        }
    }

    // 内容处的Holder
    class MyViewHolderContent extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_product_name_1)
        TextView tvProductName_1;
        @InjectView(R.id.tv_product_name_2)
        TextView tvProductName_2;
        @InjectView(R.id.tv_product_name_3)
        TextView tvProductName_3;
        @InjectView(R.id.tv_product_goodsNum_1)
        TextView tvProductGoodsName_1;
        @InjectView(R.id.tv_product_goodsNum_2)
        TextView tvProductGoodsName_2;
        @InjectView(R.id.tv_product_goodsNum_3)
        TextView tvProductGoodsName_3;

        /**
         * Looks up all six views directly, so the holder is usable without the injector. The
         * goodsNum ids fill the tvProductGoodsName fields.
         */
        public MyViewHolderContent(View view) {
            super(view);

            tvProductName_1 = (TextView) view.findViewById(R.id.tv_product_name_1);
            tvProductName_2 = (TextView) view.findViewById(R.id.tv_product_name_2);
            tvProductName_3 = (TextView) view.findViewById(R.id.tv_product_name_3);

            tvProductGoodsName_1 = (TextView) view.findViewById(R.id.tv_product_goodsNum_1);
            tvProductGoodsName_2 = (TextView) view.findViewById(R.id.tv_product_goodsNum_2);
            tvProductGoodsName_3 = (TextView) view.findViewById(R.id.tv_product_goodsNum_3);

        }
    }

}

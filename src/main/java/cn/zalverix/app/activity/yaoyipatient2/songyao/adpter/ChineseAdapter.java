/*
 * Feeds a RecyclerView from one flat list of mixed objects, with prescriptions, prescription
 * details and Strings placed in display order. getItemViewType picks a row kind from each
 * element's class, onCreateViewHolder inflates the matching layout into one of three holders, and
 * onBindViewHolder casts the same element back to fill the views. Tapping a header passes the
 * prescription to the order DAO's updateSelect, while tapping a detail row opens
 * OriginalPrescriptionActivity for the parent prescription's id. The adapter only reads the list,
 * so whoever changes it must also notify the adapter.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.OriginalPrescriptionActivity;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescription;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescriptionDetail;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescriptionDetailItem;
import cn.zalverix.app.activity.yaoyipatient2.songyao.dao.IChinesePrescriptionOrderDao;

import java.util.List;

/**
 * 选方的适配器
 */

public class ChineseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; their values
     * only need to differ from each other.
     */
    private int ITEM_HEADER = 1;
    private int ITEM_CONTENT = 2;
    private int ITEM_FOOTER = 3;
    private List<ChinesePrescription> chinesePrescriptions;
    private Context context;
    /**
     * Rows in display order; each element's class decides its row kind, and the position passed to
     * every callback indexes straight into it.
     */
    private List<Object> list;
    /**
     * Receives header taps through updateSelect; the adapter itself never flips the selection
     * flag.
     */
    private IChinesePrescriptionOrderDao iChinesePrescriptionOrderDao;

    public ChineseAdapter(Context context, List<Object> list, List<ChinesePrescription> chinesePrescriptions, IChinesePrescriptionOrderDao dao) {
        this.chinesePrescriptions = chinesePrescriptions;
        this.context = context;
        this.list = list;
        this.iChinesePrescriptionOrderDao = dao;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the three codes, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == ITEM_HEADER) {

            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params while leaving it to RecyclerView to attach the row.
            view = LayoutInflater.from(context).inflate(R.layout.chinese_xu_fang_group, parent, false);
            holder = new MyViewHolderHeader(view);

        } else if (viewType == ITEM_CONTENT) {

            view = LayoutInflater.from(context).inflate(R.layout.chnese_xu_fang_item, parent, false);
            holder = new MyViewHolderContent(view);
        } else if (viewType == ITEM_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.chinese_xu_fang_end, parent, false);
            holder = new MyViewHolderFooter(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof MyViewHolderHeader) {

            final ChinesePrescription chinesePrescription = (ChinesePrescription) list.get(position);
            // The icon is set on every bind, in both branches, because a recycled holder still
            // carries the previous row's icon.
            if(chinesePrescription.getSelect()){
                ((MyViewHolderHeader) holder).ivSelect.setBackgroundResource(R.drawable.xuanze_xuanzhong);
            }else{
                ((MyViewHolderHeader) holder).ivSelect.setBackgroundResource(R.drawable.xuanze_weixuanzhong);
            }
            ((MyViewHolderHeader) holder).tvDiagnoseName.setText(chinesePrescription.getDiagName());
            ((MyViewHolderHeader) holder).tvAmount.setText(chinesePrescription.getPresDate());
            ((MyViewHolderHeader) holder).ll_item_allorder_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the DAO is told; this listener does not touch the icon, which is
                    // redrawn from getSelect on the next bind.
                    ChineseAdapter.this.iChinesePrescriptionOrderDao.updateSelect(chinesePrescription);
                }
            });

        } else if (holder instanceof MyViewHolderContent) {
            final ChinesePrescriptionDetail chinesePrescriptionDetail = (ChinesePrescriptionDetail) list.get(position);


            // Fills up to three fixed slots from the detail's item list and blanks the slots
            // beyond its size with spaces, so a recycled row keeps no earlier text. For example,
            // two items put item 0 and item 1 in slots 1 and 2 and blank slot 3, while five items
            // show only the first three. Each quantity view shows the goods number followed
            // directly by the unit.
            if (chinesePrescriptionDetail.getChinesePrescriptionDetailItems().size() >= 1) {
                ((MyViewHolderContent) holder).tvProductName_1.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(0).getName());
                ((MyViewHolderContent) holder).tvProductGoodsName_1.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(0).getGoodsNum() + chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(0).getUnit());
            }
            if (chinesePrescriptionDetail.getChinesePrescriptionDetailItems().size() == 1) {
                ((MyViewHolderContent) holder).tvProductName_2.setText("        ");
                ((MyViewHolderContent) holder).tvProductGoodsName_2.setText("      ");
                ((MyViewHolderContent) holder).tvProductName_3.setText("        ");
                ((MyViewHolderContent) holder).tvProductGoodsName_3.setText("      ");
            }
            if (chinesePrescriptionDetail.getChinesePrescriptionDetailItems().size() >= 2) {
                ((MyViewHolderContent) holder).tvProductName_2.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(1).getName());
                ((MyViewHolderContent) holder).tvProductGoodsName_2.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(1).getGoodsNum() + chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(1).getUnit());
            }

            if (chinesePrescriptionDetail.getChinesePrescriptionDetailItems().size() == 2) {
                ((MyViewHolderContent) holder).tvProductName_3.setText("        ");
                ((MyViewHolderContent) holder).tvProductGoodsName_3.setText("      ");
            }
            if (chinesePrescriptionDetail.getChinesePrescriptionDetailItems().size() >= 3) {
                ((MyViewHolderContent) holder).tvProductName_3.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(2).getName());
                ((MyViewHolderContent) holder).tvProductGoodsName_3.setText(chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(2).getGoodsNum() + chinesePrescriptionDetail.getChinesePrescriptionDetailItems().get(2).getUnit());
            }

            ((MyViewHolderContent) holder).chinese_prescription_item.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // The id is read at tap time from the prescription the detail belongs
                            // to, not from the detail itself.
                            String id = chinesePrescriptionDetail.getChinesePrescription().getPresId();

                            Intent intent = new Intent(context, OriginalPrescriptionActivity.class);
                            // The type extra is the string "2", not an int, so the receiving
                            // activity has to read it as a String.
                            intent.putExtra("type", "2");
                            intent.putExtra("id", id);
                            context.startActivity(intent);
                        }
                    }
            );
        } else if (holder instanceof MyViewHolderFooter) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks in order prescription, detail, String; anything else also maps to the content
        // type.
        return list.get(position) instanceof ChinesePrescription
                ? ITEM_HEADER : list.get(position) instanceof ChinesePrescriptionDetail ? ITEM_CONTENT : list.get(position) instanceof String ? ITEM_FOOTER : ITEM_CONTENT;
    }


    /**
     * Holds the header row's selection icon, diagnosis name, date text and clickable container.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_select)
        ImageView ivSelect;
        @InjectView(R.id.tv_diagnose_name)
        TextView tvDiagnoseName;
        @InjectView(R.id.tv_amount)
        TextView tvAmount;
        @InjectView(R.id.ll)
        LinearLayout ll_item_allorder_header;

        public MyViewHolderHeader(View view) {
            super(view);
            // Views are looked up directly in the constructor, so these fields are set even
            // without calling the injector.
            ivSelect = (ImageView) view.findViewById(R.id.iv_select);
            tvDiagnoseName = (TextView) view.findViewById(R.id.tv_diagnose_name);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount);
            ll_item_allorder_header = (LinearLayout) view.findViewById(R.id.ll_item_allorder_header);
        }
    }

    /**
     * Holds three name slots and three quantity text slots, plus the clickable row container.
     */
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
        @InjectView(R.id.chinese_prescription_item)
        LinearLayout chinese_prescription_item;

        public MyViewHolderContent(View view) {
            super(view);
            tvProductName_1 = (TextView) view.findViewById(R.id.tv_product_name_1);
            tvProductName_2 = (TextView) view.findViewById(R.id.tv_product_name_2);
            tvProductName_3 = (TextView) view.findViewById(R.id.tv_product_name_3);
            tvProductGoodsName_1 = (TextView) view.findViewById(R.id.tv_product_goodsNum_1);
            tvProductGoodsName_2 = (TextView) view.findViewById(R.id.tv_product_goodsNum_2);
            tvProductGoodsName_3 = (TextView) view.findViewById(R.id.tv_product_goodsNum_3);
            chinese_prescription_item = (LinearLayout) view.findViewById(R.id.chinese_prescription_item);

        }

    }

    /**
     * The end row has no views to bind, so onBindViewHolder does nothing for it.
     */
    class MyViewHolderFooter extends RecyclerView.ViewHolder {
        public MyViewHolderFooter(View itemView) {
            super(itemView);
        }
    }

}

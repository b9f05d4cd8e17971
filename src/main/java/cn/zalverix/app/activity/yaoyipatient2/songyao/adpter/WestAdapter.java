/*
 * Lists Western-medicine prescriptions in a RecyclerView from one flat list: a WesterPrescription
 * element becomes a selectable header, a WesterPrescriptionDetail becomes a drug row, and a String
 * becomes a footer. getItemViewType picks a type code from the element's class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the element back and fills the views.
 * Tapping a header passes that prescription to the dao's updateSelect. Tapping a drug row opens
 * WanContinuePrescriptionActivity for the prescription that drug belongs to. The caller supplies
 * the list, the two prescription lists and the dao through the constructor.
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
import cn.zalverix.app.activity.yaoyipatient2.WanContinuePrescriptionActivity;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.WesterPrescription;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.WesterPrescriptionDetail;
import cn.zalverix.app.activity.yaoyipatient2.songyao.dao.IWestPrescriptionOrderDao;

import com.bumptech.glide.Glide;

import java.util.List;

public class WestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The display order and the row kinds come from this list. A null list gives no rows.
     */
    private List<Object> objects;
    /**
     * Type codes shared between getItemViewType and onCreateViewHolder.
     */
    private int ITEM_HEADER = 1;
    private int ITEM_CONTENT = 2;
    private int ITEM_FOOTER = 3;
    private List<WesterPrescription> westerPrescriptions;
    private List<WesterPrescription> westerPrescriptionSelect;
    private Context context; // 系统上下文对象
    /**
     * Receives header taps. The adapter itself changes no selection state.
     */
    private IWestPrescriptionOrderDao iWestPrescriptionOrderDao;


    public WestAdapter(Context context, List<Object> objects, List<WesterPrescription> westerPrescriptions, List<WesterPrescription> westerPrescriptionSelect, IWestPrescriptionOrderDao iWestPrescriptionOrderDao) {
        this.context = context;
        this.objects = objects;
        this.westerPrescriptions = westerPrescriptions;
        this.westerPrescriptionSelect = westerPrescriptionSelect;
        this.iWestPrescriptionOrderDao = iWestPrescriptionOrderDao;
    }

    /**
     * Every code that getItemViewType can return has a branch here, so a holder is always created.
     * The footer uses the same chinese_xu_fang_end layout as ChinesePrescriptionOrderAdapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_HEADER) {
            //载入头部视图
            View view = LayoutInflater.from(context).inflate(R.layout.west_prescription_xufang_group, parent, false);
            holder = new MyViewHolderHeader(view);
        } else if (viewType == ITEM_CONTENT) {
            //动态载入内容视图
            View view = LayoutInflater.from(context).inflate(R.layout.west_prescription_xu_fang_item, parent, false);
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
        if (holder instanceof MyViewHolderHeader) {
            //设置头部视图的值
            final WesterPrescription westerPrescription = (WesterPrescription) objects.get(position);

            // The icon reflects getSelect() only at bind time. The header click below does not
            // touch the icon, so a change of selection shows only once this row is bound again.
            if (westerPrescription.getSelect()) {
                ((MyViewHolderHeader) holder).ivSelect.setImageResource(R.drawable.xuanze_xuanzhong);
            } else {
                ((MyViewHolderHeader) holder).ivSelect.setImageResource(R.drawable.xuanze_weixuanzhong);
            }
            ((MyViewHolderHeader) holder).tvDiagnoseName.setText(westerPrescription.getDiagnose());
            ((MyViewHolderHeader) holder).tvAmount.setText(westerPrescription.getPresDate());
            ((MyViewHolderHeader) holder).ll_item_allorder_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // westerPrescription is captured per bind, and each bind replaces the
                    // listener, so a tap reports the prescription this holder last showed.
                    iWestPrescriptionOrderDao.updateSelect(westerPrescription);
                }
            });

        } else if (holder instanceof MyViewHolderContent) {
            //设置内容值
            final WesterPrescriptionDetail westerPrescriptionDetail = (WesterPrescriptionDetail) objects.get(position);
            // A non-empty URL is loaded through Glide without its fade-in animation. A null or
            // empty URL shows the default drug image instead. The buy count below is shown as ×
            // followed by the goods number, so 3 gives ×3.
            if (westerPrescriptionDetail.getUrl() != null && !"".equals(westerPrescriptionDetail.getUrl())) {
                Glide.with(context).load(westerPrescriptionDetail.getUrl()).dontAnimate().into(((MyViewHolderContent) holder).iv_photo);
            } else {
                ((MyViewHolderContent) holder).iv_photo.setImageResource(R.drawable.drug_moren_biaoqian);
            }
            ((MyViewHolderContent) holder).tv_name.setText(westerPrescriptionDetail.getGenericName());
            ((MyViewHolderContent) holder).tv_model.setText(westerPrescriptionDetail.getModel());
            ((MyViewHolderContent) holder).tv_edit_buy_number.setText("×" + westerPrescriptionDetail.getGoodsNum());
            ((MyViewHolderContent) holder).tv_price_value.setText(westerPrescriptionDetail.getPrice());

            ((MyViewHolderContent) holder).west_prescription_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap opens the parent prescription, not the single drug. Its presId
                    // travels as the String extra "id", so 15 becomes "15" and a null presId
                    // becomes "null". The detail's getWesterPrescription() must be set, or the tap
                    // fails.
                    Integer id = westerPrescriptionDetail.getWesterPrescription().getPresId();
                    Intent intent = new Intent(context, WanContinuePrescriptionActivity.class);
                    intent.putExtra("id", String.valueOf(id));
                    // Both extras are Strings, so the receiving activity must read them as
                    // Strings.
                    intent.putExtra("type", "2");
                    context.startActivity(intent);

                }
            });

        }
    }

    /**
     * A null list counts as empty, so no view type or bind is requested.
     */
    @Override
    public int getItemCount() {
        return objects == null ? 0 : objects.size();
    }

    /**
     * Any element of another class also maps to ITEM_CONTENT.
     */
    @Override
    public int getItemViewType(int position) {

        return objects.get(position) instanceof WesterPrescription ? ITEM_HEADER :
                (objects.get(position) instanceof WesterPrescriptionDetail ? ITEM_CONTENT : (objects.get(position) instanceof String ? ITEM_FOOTER : ITEM_CONTENT));

    }

    //底部Holder
    class MyViewHolderFooter extends RecyclerView.ViewHolder {
        /**
         * Footer rows only show the static end layout, and nothing is bound on them.
         */
        public MyViewHolderFooter(View itemView) {
            super(itemView);
        }
    }


    // 头标题的Holder
    class MyViewHolderHeader extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_select)
        ImageView ivSelect;
        @InjectView(R.id.tv_diagnose_name)
        TextView tvDiagnoseName;
        @InjectView(R.id.tv_amount)
        TextView tvAmount;
        @InjectView(R.id.ll)
        LinearLayout ll_item_allorder_header;

        /**
         * Finds the four views directly. The row layout is searched here under
         * ll_item_allorder_header, but under R.id.ll in the annotation.
         */
        public MyViewHolderHeader(View view) {
            super(view);
            ivSelect = (ImageView) view.findViewById(R.id.iv_select);
            tvDiagnoseName = (TextView) view.findViewById(R.id.tv_diagnose_name);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount);
            ll_item_allorder_header = (LinearLayout) view.findViewById(R.id.ll_item_allorder_header);
        }
    }

    // 内容处的Holder
    class MyViewHolderContent extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_photo)
        ImageView iv_photo;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_model)
        TextView tv_model;
        @InjectView(R.id.tv_price_value)
        TextView tv_price_value;
        @InjectView(R.id.tv_edit_buy_number)
        TextView tv_edit_buy_number;
        @InjectView(R.id.west_prescription_item)
        LinearLayout west_prescription_item;

        /**
         * Finds all six views directly, so binding works without the injector having run.
         */
        public MyViewHolderContent(View view) {
            super(view);
            iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_model = (TextView) view.findViewById(R.id.tv_model);
            tv_price_value = (TextView) view.findViewById(R.id.tv_price_value);
            tv_edit_buy_number = (TextView) view.findViewById(R.id.tv_edit_buy_number);
            west_prescription_item = (LinearLayout) view.findViewById(R.id.west_prescription_item);
        }
    }

}

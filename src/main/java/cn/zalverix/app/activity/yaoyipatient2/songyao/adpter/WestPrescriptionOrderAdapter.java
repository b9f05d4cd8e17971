/*
 * Shows orders in a RecyclerView as one flat sequence, with each Order row followed by its
 * OrderDetail rows, the shape ExchangeWestOrderData.exchangeData builds. getItemViewType picks the
 * header type for Order elements and the content type for anything else. onCreateViewHolder
 * inflates a layout for that type, and onBindViewHolder fills it by casting the element at the
 * same position. The list and Context passed to the constructor are stored by reference and used
 * by every callback.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.Order;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.OrderDetail;

import com.bumptech.glide.Glide;

import java.util.List;

public class WestPrescriptionOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Positions index straight into this list, so the element order here is the display order and
     * each element's class decides its row type.
     */
    private List<Object> objects;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to differ from one another.
     */
    private int ITEM_HEADER = 0x01;
    private int ITEM_CONTENT = 0x02;
    private int ITEM_FOOTER = 0x03;

    public WestPrescriptionOrderAdapter(List<Object> objects, Context context) {
        this.context = context;
        this.objects = objects;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. Each type has
     * its own layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.west_order_xu_fang_group, parent, false);
            holder = new MyViewHolderHeader(view);
        } else if (viewType == ITEM_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.west_order_xu_fang_item, parent, false);
            holder = new MyViewHolderContent(view);
        } else if (viewType == ITEM_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.chinese_xu_fang_end, parent, false);
            holder = new MyViewHolderFooter(view);
        }
        return holder;
    }

    /**
     * Dispatches on the holder class, which follows the view type chosen for this position, then
     * casts the element at that position to the matching bean.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolderHeader) {
            // The header shows the order's diagnosis name after a fixed prefix label.
            Order order = (Order) objects.get(position);
            ((MyViewHolderHeader)holder).tv_prescription_type.setText("诊断："+order.getDiagName());
        }else if (holder instanceof MyViewHolderContent){
            OrderDetail orderDetail = (OrderDetail) objects.get(position);
            // A null or empty URL falls back to the placeholder, so Glide is only asked to load a
            // real address. dontAnimate stops a fade when a recycled row swaps images.
            if (orderDetail.getUrl() != null && !"".equals(orderDetail.getUrl())) {
                Glide.with(context)
                        .load(orderDetail.getUrl())
                        .dontAnimate()
                        .into(((MyViewHolderContent)holder).iv_photo);
            } else {
                // Clearing cancels any load still pending for this recycled view, so an earlier
                // row's image cannot arrive after the placeholder is set.
                Glide.with(context).clear(((MyViewHolderContent)holder).iv_photo);
                ((MyViewHolderContent)holder).iv_photo.setImageDrawable(null);
                ((MyViewHolderContent)holder).iv_photo.setBackgroundResource(R.drawable.drug_moren_biaoqian);
            }
            ((MyViewHolderContent)holder).tv_edit_buy_number.setText("×"+orderDetail.getGoodsNum());
            ((MyViewHolderContent)holder).tv_model.setText(orderDetail.getModel());
            ((MyViewHolderContent)holder).tv_name.setText(orderDetail.getName());
            ((MyViewHolderContent)holder).tv_price_value.setText(orderDetail.getPrice());
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return objects == null ? 0 : objects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Order elements become headers and every other element becomes content. For example,
        // [Order, OrderDetail, OrderDetail] gives 0x01, 0x02, 0x02.
        return objects.get(position) instanceof Order ? ITEM_HEADER : objects.get(position) instanceof OrderDetail ? ITEM_CONTENT : ITEM_CONTENT;
    }

    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_prescription_type)
        TextView tv_prescription_type;

        public MyViewHolderHeader(View view) {
            super(view);
            // The constructor looks the view up itself with findViewById, so the field is set even
            // if the annotation injector is never run.
            tv_prescription_type = (TextView) view.findViewById(R.id.tv_prescription_type);
        }

    }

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
        public MyViewHolderContent(View view) {
            super(view);
            // Same direct lookups as the header holder. Each id must exist in the content layout,
            // or the field stays null and binding fails.
            iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_model = (TextView) view.findViewById(R.id.tv_model);
            tv_price_value = (TextView) view.findViewById(R.id.tv_price_value);
            tv_edit_buy_number = (TextView) view.findViewById(R.id.tv_edit_buy_number);
        }
    }

    class MyViewHolderFooter extends RecyclerView.ViewHolder{

        /**
         * Holds no views of its own; it only wraps the inflated layout.
         */
        public MyViewHolderFooter(View itemView) {
            super(itemView);
        }
    }
}

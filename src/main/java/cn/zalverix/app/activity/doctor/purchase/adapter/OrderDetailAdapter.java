/*
 * Fills a list with order line items, one row per Orderdetail, in one of three display modes fixed
 * by the type given at construction. getView inflates a fresh row on each call and binds its
 * children through ViewHolder. It then sets the name, format and manufacturer, plus the fields for
 * the mode. The adapter keeps the caller's list object itself, so the caller's later changes
 * appear after notifyDataSetChanged.
 */
package cn.zalverix.app.activity.doctor.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.purchase.dao.Orderdetail;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor argument, and items must be Orderdetail because getView casts
     * them.
     */
    private List orderList = new ArrayList();
    private Context mContext;
    /**
     * Mode 0 shows the price, 1 shows the distribution and replenishment sections, and any other
     * value shows the order amount.
     */
    private int type = 0;

    public OrderDetailAdapter(Context context, List orderList, int type) {
        this.mContext = context;
        this.orderList = orderList;
        this.type = type;
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Orderdetail orderdetail = (Orderdetail) orderList.get(position);
        // convertView is ignored, so every call inflates and binds a new row. Inflating with a
        // null parent means the row root's XML layout parameters are not applied.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.list_item_order_detail, null, false);
        ViewHolder viewholder = new ViewHolder(layout);
        // Rows are numbered from 1 with the enumeration comma, e.g. position 2 shows "3、" followed
        // by the name.
        viewholder.name.setText((position+1)+"、"+orderdetail.getName());
        viewholder.format.setText(orderdetail.getFormat());
        viewholder.manufacturer.setText(orderdetail.getManufacturer());
        switch (type) {
            case 0:
                // Appends the 元 suffix to the price.
                viewholder.price.setText(orderdetail.getPrice()+"元");
                break;
            case 1:
                // These sections are only ever made visible. Because each row is freshly inflated,
                // their starting visibility comes from the layout.
                viewholder.dis_ll.setVisibility(View.VISIBLE);
                viewholder.distribution.setText(orderdetail.getDistribution());
                viewholder.replenish_ll.setVisibility(View.VISIBLE);
                viewholder.replenishment.setText(orderdetail.getReplenishment());
                break;
            default:
                // Any type other than 0 or 1, negative values included, lands here.
                viewholder.orderAmount_ll.setVisibility(View.VISIBLE);
                viewholder.orderAmount.setText(orderdetail.getOrderAmount());
                break;
        }
        return layout;
    }

    /**
     * The constructor binds every field through ButterKnife.inject, so the fields are ready as
     * soon as the holder exists.
     */
    class ViewHolder{
        @InjectView(R.id.dis_ll)
        LinearLayout dis_ll;
        @InjectView(R.id.distribution)
        TextView distribution;
        @InjectView(R.id.format)
        TextView format;
        @InjectView(R.id.manufacturer)
        TextView manufacturer;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.orderAmount)
        TextView orderAmount;
        @InjectView(R.id.orderAmount_ll)
        LinearLayout orderAmount_ll;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.replenish_ll)
        LinearLayout replenish_ll;
        @InjectView(R.id.replenishment)
        TextView replenishment;
        public ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }


}

/*
 * Shows a list of purchase orders, one row per Order, with date, number, warehouse, distribution
 * point, item count, total price and a status label. getView inflates a new row on every call and
 * binds it through ViewHolder. It copies the order's strings into the text views and maps the
 * numeric status code to a fixed label.
 */
package cn.zalverix.app.activity.doctor.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.purchase.dao.Order;

import java.util.ArrayList;
import java.util.List;

public class OrderQueryAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor argument, and items must be Order objects because getView casts
     * them.
     */
    private List orderList = new ArrayList();
    private Context mContext;

    public OrderQueryAdapter(Context context, List orderList) {
        this.mContext = context;
        this.orderList = orderList;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Order order = (Order) orderList.get(position);
        // convertView is not reused, so each call inflates and binds a fresh row.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.list_item_order_query,null, false);
        ViewHolder viewHolder = new ViewHolder(layout);
        viewHolder.order_date.setText(order.getDate());
        viewHolder.orderNo.setText(order.getNo());
        viewHolder.wareroom.setText(order.getWarehous());
        viewHolder.distribition.setText(order.getPoint());
        viewHolder.types.setText(order.getNum());
        // The total gets the 元 suffix.
        viewHolder.total_price.setText(order.getPrice()+"元");
        // The status string must parse as an integer, or NumberFormatException propagates out of
        // getView. Codes 1, 3, 4 and 5 get labels. Any other code, 2 included, leaves the status
        // view with whatever text the layout gives it.
        switch (Integer.parseInt(order.getStatus())) {
            case 1:
                viewHolder.status.setText("待审核");
                break;
            case 3:
                viewHolder.status.setText("待配送");
                break;
            case 4:
                viewHolder.status.setText("已配送");
                break;
            case 5:
                viewHolder.status.setText("已验收");
                break;
            default:
                break;
        }
        return layout;
    }

    /**
     * Binding happens in the constructor, so each field is set before getView writes to it.
     */
    class ViewHolder{
        @InjectView(R.id.distribition)
        TextView distribition;
        @InjectView(R.id.order_no)
        TextView orderNo;
        @InjectView(R.id.order_date)
        TextView order_date;
        @InjectView(R.id.status)
        TextView status;
        @InjectView(R.id.total_price)
        TextView total_price;
        @InjectView(R.id.types)
        TextView types;
        @InjectView(R.id.wareroom)
        TextView wareroom;

        public ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }


}

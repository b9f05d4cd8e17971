/*
 * Turns a list of Order into rows showing the order number, warehouse, point, item count and a
 * total amount with two decimals. Each getView call inflates its own row and holder.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

    private List orderList = new ArrayList();
    private Context mContext;

    public OrderAdapter(List orderList, Context context) {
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

        // A fresh row is inflated for every position; convertView is not reused.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_order, null, false);
        ViewHolder holder = new ViewHolder(convertView);
        holder.orderNo.setText(order.getNo());   //订单编号
        holder.treasury.setText(order.getWarehous());
        holder.point.setText(order.getPoint());
        holder.variety.setText(order.getNum());
        // The price string must parse as a double, or Double.parseDouble throws and the row is not
        // drawn; null also throws.
        double sum = Double.parseDouble(order.getPrice());
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String num = df.format(sum);
        // "0.00" always shows two decimals: a price of "12.5" displays as 总金额12.50元.
        holder.total_amount.setText("总金额" + num + "元");
        return convertView;
    }


    class ViewHolder {
        @InjectView(R.id.order_no)
        TextView orderNo;
        @InjectView(R.id.treasury)
        TextView treasury;
        @InjectView(R.id.point)
        TextView point;
        @InjectView(R.id.variety)
        TextView variety;
        @InjectView(R.id.total_amount)
        TextView total_amount;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);

        }
    }

}

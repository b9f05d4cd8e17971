/*
 * Lists delivery orders as rows showing receiver address, order code, status label, creation time
 * and receiver name. Each row has two tap targets, the whole item and a detail button. Both pass
 * the bound OrderInfo to IXuFangDeliveryDao.goToDetail, which leaves navigation to the caller.
 * RecyclerView drives the count, view-type, create and bind calls, and the list and callback from
 * the constructor are only read.
 */
package cn.zalverix.app.activity.doctor.xufang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.xufang.bean.OrderInfo;
import cn.zalverix.app.activity.doctor.xufang.dao.IXuFangDeliveryDao;

import java.util.List;

public class XuFangDeliveryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderInfo> list;
    private Context context;
    private IXuFangDeliveryDao iXuFangDeliveryDao;
    /**
     * This is the only view type returned, so every row uses the xufang_delivery_list_item layout.
     */
    private int ITEM_HEADER = 1;

    public XuFangDeliveryListAdapter(List<OrderInfo> list, Context context, IXuFangDeliveryDao iXuFangDeliveryDao) {
        this.list = list;
        this.context = context;
        this.iXuFangDeliveryDao = iXuFangDeliveryDao;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder stays null unless viewType equals ITEM_HEADER. The row is inflated without
        // attaching to the parent, so RecyclerView can add it itself.
        MyViewHolderHeader header = null;
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.xufang_delivery_list_item,
                    parent, false);
            header = new MyViewHolderHeader(view);
        }
        return header;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolderHeader) {
            // The order is captured as final so both listeners below open the order bound here.
            // Both are replaced on every bind, so a recycled row opens its current order.
            final OrderInfo orderInfo = list.get(position);
            ((MyViewHolderHeader) holder).tv_order_address.setText(orderInfo.getReceiverAddress());
            ((MyViewHolderHeader) holder).tv_order_no.setText(orderInfo.getCode());
            // Status codes map to labels: "1" to awaiting delivery, "2" to in delivery, "3" to
            // received and "5" to delivered. Any other code, null included, sets no text, so a
            // reused row keeps the label its previous item left.
            if ("1".equals(orderInfo.getStatus()))
                ((MyViewHolderHeader) holder).tv_order_status.setText("待配送");
            else if ("2".equals(orderInfo.getStatus()))
                ((MyViewHolderHeader) holder).tv_order_status.setText("配送中");
            else if ("3".equals(orderInfo.getStatus()))
                ((MyViewHolderHeader) holder).tv_order_status.setText("已收货");
            else if ("5".equals(orderInfo.getStatus()))
                ((MyViewHolderHeader) holder).tv_order_status.setText("已送达");
            ((MyViewHolderHeader) holder).tv_order_time.setText(orderInfo.getCreateTime());
            ((MyViewHolderHeader) holder).tv_patient_name.setText(orderInfo.getReceiver());
            ((MyViewHolderHeader) holder).xuFang_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用跳转详情页接口
                    iXuFangDeliveryDao.goToDetail(orderInfo);
                }
            });
            ((MyViewHolderHeader) holder).btn_toDetail.setOnClickListener(new View.OnClickListener() {
                // The button repeats the row's action, so tapping either target gives the same
                // result for the same order.
                @Override
                public void onClick(View v) {
                    //调用跳转详情页接口
                    iXuFangDeliveryDao.goToDetail(orderInfo);
                }
            });
        }
    }

    //是否是标题
    @Override
    public int getItemViewType(int position) {
        // Both branches give ITEM_HEADER, so the element type has no effect on the layout chosen.
        return (list.get(position) instanceof OrderInfo) ?
                ITEM_HEADER : ITEM_HEADER;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps RecyclerView from calling list.get in the other
        // methods.
        return list == null ? 0 : list.size();
    }

    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        TextView tv_order_address, tv_order_no, tv_order_status, tv_order_time, tv_patient_name;
        LinearLayout xuFang_item;
        Button btn_toDetail;

        /**
         * Views are resolved once per inflated row so each rebind only sets text and listeners.
         */
        public MyViewHolderHeader(View view) {
            super(view);
            tv_order_address = (TextView) view.findViewById(R.id.tv_order_address);
            tv_order_no = (TextView) view.findViewById(R.id.tv_order_no);
            tv_order_time = (TextView) view.findViewById(R.id.tv_order_time);
            tv_patient_name = (TextView) view.findViewById(R.id.tv_patient_name);
            tv_order_status = (TextView) view.findViewById(R.id.tv_order_status);
            xuFang_item = (LinearLayout) view.findViewById(R.id.xuFang_item);
            btn_toDetail = (Button) view.findViewById(R.id.btn_toDetail);
        }
    }
}

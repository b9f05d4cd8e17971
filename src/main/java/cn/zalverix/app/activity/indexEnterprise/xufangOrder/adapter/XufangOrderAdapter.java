/*
 * Shows order groups as a flat list in which each group is a header row, order rows and a footer
 * row, all taken in order from the shared objects list. getItemViewType picks a row type from the
 * class of each element, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the same element back to fill its views. Taps are passed to the IXufangOrderDao callback:
 * a tap on an order row opens its detail, and a tap on the footer button asks for a status change.
 */
package cn.zalverix.app.activity.indexEnterprise.xufangOrder.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean.XufangOrder;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean.XufangOrderFooter;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean.XufangOrderHeader;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.dao.IXufangOrderDao;

import java.util.List;

public class XufangOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<XufangOrder> xufangOrders;
    // 列表显示的数据（头部、订单、底部）
    private List<Object> objects;
    /**
     * These are view type codes returned by getItemViewType and compared in onCreateViewHolder, so
     * the two methods must use the same values.
     */
    private int ITEM_HEADER = 1;
    private int ITEM_CONTENT = 2;
    private int ITEM_FOOTER = 3;
    /**
     * Receives every click from the rows; the adapter itself never changes data.
     */
    private IXufangOrderDao iXufangOrderDao;

    /**
     * Keeps the lists it is given rather than copying them, so the caller can change objects and
     * then notify the adapter to refresh.
     */
    public XufangOrderAdapter(List<XufangOrder> xufangOrders, List<Object> objects, Context context, IXufangOrderDao iXufangOrderDao) {
        super();
        this.context = context;
        this.xufangOrders = xufangOrders;
        this.objects = objects;
        this.iXufangOrderDao = iXufangOrderDao;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a viewType outside the three codes, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_HEADER) {
            // header
            View view = LayoutInflater.from(context).inflate(R.layout.xufang_clerk_order_header, parent, false);
            holder = new MyViewHolderHeader(view);
        } else if (viewType == ITEM_CONTENT) {
            // content
            View view = LayoutInflater.from(context).inflate(R.layout.xufang_clerk_order_content, parent, false);
            holder = new MyViewHolderContent(view);
        } else if (viewType == ITEM_FOOTER) {
            // footer
            View view = LayoutInflater.from(context).inflate(R.layout.xufang_clerk_order_footer, parent, false);
            holder = new MyViewHolderFooter(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class, which matches the element at this position because both come
        // from getItemViewType.
        if (holder instanceof MyViewHolderHeader) {

            // The cast holds because a header holder is only created for a position holding an
            // XufangOrderHeader.
            XufangOrderHeader xufangOrderHeader = (XufangOrderHeader) objects.get(position);
            ((MyViewHolderHeader) holder).tv_status_name.setText(xufangOrderHeader.getStatusName());
            ((MyViewHolderHeader) holder).tv_to_me.setText(xufangOrderHeader.getSize());

        } else if (holder instanceof MyViewHolderContent) {

            // Declared final so the click listener below can capture it; the listener is set again
            // on every bind, so a recycled holder always opens the order now shown.
            final XufangOrder xufangOrder = (XufangOrder) objects.get(position);
            ((MyViewHolderContent) holder).tv_hospital_address.setText(xufangOrder.getHospitalAddr());
            ((MyViewHolderContent) holder).tv_hospital_name.setText(xufangOrder.getHospitalName());
            ((MyViewHolderContent) holder).tv_order_address.setText(xufangOrder.getPatAddr());

            ((MyViewHolderContent) holder).content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iXufangOrderDao.toDtail(xufangOrder);
                }
            });
        } else if (holder instanceof MyViewHolderFooter) {

            // Final for the same reason: the button listener must report the footer bound at this
            // moment.
            final XufangOrderFooter xufangOrderFooter = (XufangOrderFooter) objects.get(position);
            ((MyViewHolderFooter) holder).tv_freight.setText("\u00A5" + xufangOrderFooter.getFreight());
            // Status "1" maps to sending "60" and status "2" to sending "65"; any other status,
            // including null, hides the button.
            if ("1".equals(xufangOrderFooter.getStatus())) {
                // 显示按钮
                ((MyViewHolderFooter) holder).tv_button.setVisibility(View.VISIBLE);
                ((MyViewHolderFooter) holder).tv_button.setText("  确认接单  ");
                ((MyViewHolderFooter) holder).tv_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iXufangOrderDao.updateOrderStatus(xufangOrderFooter, "60");
                    }
                });
            } else if ("2".equals(xufangOrderFooter.getStatus())) {
                // 显示按钮
                ((MyViewHolderFooter) holder).tv_button.setVisibility(View.VISIBLE);
                ((MyViewHolderFooter) holder).tv_button.setText("  确认送达  ");
                ((MyViewHolderFooter) holder).tv_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iXufangOrderDao.updateOrderStatus(xufangOrderFooter, "65");
                    }
                });
            } else {
                // 不显示按钮
                ((MyViewHolderFooter) holder).tv_button.setVisibility(View.INVISIBLE);
            }

        }

    }

    @Override
    public int getItemViewType(int position) {

        // Checks header, then order, then footer; any other class also falls back to the content
        // type.
        return objects.get(position) instanceof XufangOrderHeader ? ITEM_HEADER :
                objects.get(position) instanceof  XufangOrder ? ITEM_CONTENT :
                objects.get(position) instanceof XufangOrderFooter ? ITEM_FOOTER : ITEM_CONTENT;

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving a count of zero.
        return objects == null ? 0 : objects.size();
    }


    /**
     * Holds the header views found once at creation, so binding does no view lookups.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        TextView tv_to_me;
        TextView tv_status_name;

        public MyViewHolderHeader(View itemView) {
            super(itemView);

            tv_to_me = itemView.findViewById(R.id.tv_to_me);
            tv_status_name = itemView.findViewById(R.id.tv_status_name);

        }
    }

    /**
     * The content layout is the click target for the whole order row.
     */
    class MyViewHolderContent extends RecyclerView.ViewHolder {

        TextView tv_hospital_name;
        TextView tv_order_address;
        TextView tv_hospital_address;
        LinearLayout content;

        public MyViewHolderContent(View itemView) {
            super(itemView);

            tv_hospital_name = itemView.findViewById(R.id.tv_hospital_name);
            tv_hospital_address = itemView.findViewById(R.id.tv_hospital_address);
            tv_order_address = itemView.findViewById(R.id.tv_order_address);
            content = itemView.findViewById(R.id.content);

        }
    }

    /**
     * tv_button is reused both for accepting and for delivering an order; the bind step sets its
     * text and action.
     */
    class MyViewHolderFooter extends RecyclerView.ViewHolder {

        TextView tv_freight;
        TextView tv_button;

        public MyViewHolderFooter(View itemView) {
            super(itemView);

            tv_freight = itemView.findViewById(R.id.tv_freight);
            tv_button = itemView.findViewById(R.id.tv_button);

        }
    }


}

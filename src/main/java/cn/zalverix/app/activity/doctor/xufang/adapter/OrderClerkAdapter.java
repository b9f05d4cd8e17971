/*
 * Shows OrderClerk entries as tappable rows, each with a photo or a fallback icon chosen by sex,
 * plus name, phone, sex and age. The constructor supplies the list and an IOrderClerkDao callback,
 * and the adapter only reads them. RecyclerView calls getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder in turn. A tap on a row's clerk_ll layout passes that
 * row's OrderClerk to selectClerk.
 */
package cn.zalverix.app.activity.doctor.xufang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.xufang.bean.OrderClerk;
import cn.zalverix.app.activity.doctor.xufang.dao.IOrderClerkDao;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import java.util.List;

public class OrderClerkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OrderClerk> orderClerkList;
    private IOrderClerkDao iOrderClerkDao;
    /**
     * This is the only view type the adapter produces. getItemViewType returns it for every
     * position, so onCreateViewHolder takes its inflate branch.
     */
    private int ITEM_HEADER = 1;

    public OrderClerkAdapter(List<OrderClerk> orderClerkList, Context context, IOrderClerkDao iOrderClerkDao) {
        this.context = context;
        this.orderClerkList = orderClerkList;
        this.iOrderClerkDao = iOrderClerkDao;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder stays null unless viewType equals ITEM_HEADER.
        MyViewHolderHeader header = null;
        if (viewType == ITEM_HEADER) {
            // Passing false for attachToRoot lets RecyclerView attach the row itself while the
            // parent's layout params still apply.
            View view = LayoutInflater.from(context).inflate(R.layout.order_clerk_select_item,
                    parent, false);
            header = new MyViewHolderHeader(view);
        }
        return header;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolderHeader) {
            // The item is captured as final so the click listener reports the row bound here. The
            // listener is set again on every bind, so a recycled view reports its current item.
            // The age is shown with the suffix 岁, so an age of 30 becomes "30岁".
            final OrderClerk orderClerk = orderClerkList.get(position);
            // A non-empty URL is loaded with the current time as its signature and with no disk
            // cache. Each bind therefore gets a fresh cache key, and Glide fetches the image again
            // instead of reusing a cached copy. Without a URL, the icon is the male drawable when
            // getSex() equals "男" and the other drawable for any other value, null included.
            if (orderClerk.getUrl() != null && !"".equals(orderClerk.getUrl()))
                Glide.with(context).load(orderClerk.getUrl())
                        .signature(new ObjectKey(System.currentTimeMillis()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(((MyViewHolderHeader) holder).im_clerk);
            else if ("男".equals(orderClerk.getSex()))
                ((MyViewHolderHeader) holder).im_clerk.setImageResource(R.drawable.peisongyuan_nan_biaoqian);
            else
                ((MyViewHolderHeader) holder).im_clerk.setImageResource(R.drawable.peisongyuan_nv_biaoqian);
            ((MyViewHolderHeader) holder).tv_age.setText(orderClerk.getAge() + "岁");
            ((MyViewHolderHeader) holder).tv_name.setText(orderClerk.getName());
            ((MyViewHolderHeader) holder).tv_phone.setText(orderClerk.getTelPhone());
            ((MyViewHolderHeader) holder).tv_sex.setText(orderClerk.getSex());
            ((MyViewHolderHeader) holder).clerk_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is left to the callback; the adapter keeps no record of which
                    // clerk was picked.
                    iOrderClerkDao.selectClerk(orderClerk);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no positions and never reaches
        // code that indexes the list.
        return orderClerkList == null ? 0 : orderClerkList.size();
    }

    //是否是标题
    @Override
    public int getItemViewType(int position) {
        // Both branches yield ITEM_HEADER, so every position maps to the single row layout
        // whatever the element is.
        return (orderClerkList.get(position) instanceof OrderClerk) ?
                ITEM_HEADER : ITEM_HEADER;
    }

    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        ImageView im_clerk;
        TextView tv_name, tv_phone, tv_sex, tv_age;
        LinearLayout clerk_ll;

        /**
         * Each view is looked up once per inflated row, so rebinding a recycled row skips
         * findViewById.
         */
        public MyViewHolderHeader(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_sex = (TextView) view.findViewById(R.id.tv_sex);
            tv_age = (TextView) view.findViewById(R.id.tv_age);
            im_clerk = (ImageView) view.findViewById(R.id.im_clerk);
            clerk_ll = (LinearLayout) view.findViewById(R.id.clerk_ll);
        }
    }

}

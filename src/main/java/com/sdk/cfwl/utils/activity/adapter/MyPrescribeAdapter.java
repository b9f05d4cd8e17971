/*
 * RecyclerView adapter for a list of prescription orders. Each row shows the order number, a
 * status label, the drug count, the total fee and the prescription date. Tapping a row reports its
 * position to an OnClickListener. The user type and the hasMore flag are stored alongside the
 * list.
 */
package com.sdk.cfwl.utils.activity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.cfwl.R;
import com.sdk.cfwl.utils.bean.PrescribeBean;

import java.util.List;

public class MyPrescribeAdapter extends RecyclerView.Adapter {

    /**
     * The only view type. getItemViewType always returns it, so onCreateViewHolder always takes
     * the inflate branch and never returns null.
     */
    final int ITEM_TYPE_ITEM = 0;
    List<PrescribeBean> mData;
    Context ac;
    OnClickListener mListener;
    int userType;
    boolean hasMore;

    public MyPrescribeAdapter(final Context ac,int userType, OnClickListener listener) {
        this.ac = ac;
        this.userType = userType;
        this.mListener = listener;
    }

    /**
     * Stores the list by reference without notifying. A null list gives getItemCount 0.
     */
    public void setData(List<PrescribeBean> mData) {
        this.mData = mData;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myprescribe, parent,false);
            holder = new HolderItem(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, final int position) {
        // Any exception during binding is printed and swallowed, so the row keeps whatever fields
        // were set before the failure.
        try {
            if (_holder instanceof HolderItem) {
                HolderItem holder = (HolderItem) _holder;
                final PrescribeBean item = mData.get(position);
                if(item!=null){
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mListener != null) {
                                mListener.onClick(position);
                            }
                        }
                    });
                }
                // The divider is hidden on the last row. With 3 items, positions 0 and 1 show it,
                // and position 2 hides it because 2 >= 3-1.
                holder.itemLine.setVisibility(position>= mData.size() -1 ? View.GONE : View.VISIBLE);
                holder.itemNo.setText(item.getOrdid());
                // Status codes map to labels: 101 新建 (new), 102 已记账 (billed), 103 已发药 (dispensed).
                // Any other code shows 已派发 (dispatched).
                holder.itemBtn.setText(item.getOrderStatus()==101 ? "新建" :
                        (item.getOrderStatus()==102 ? "已记账" :
                                (item.getOrderStatus()==103 ? "已发药" : "已派发")));
                holder.itemCount.setText("品种数："+item.getDrugNum());
                holder.itemPrice.setText("￥"+item.getTotalFee());
                // Prefixing an empty string turns whatever type getRecipedate returns into text,
                // so setText receives a CharSequence.
                holder.itemTime.setText(""+item.getRecipedate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return (mData != null ? mData.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_ITEM;
    }

    public static class HolderBottom extends RecyclerView.ViewHolder{
        public HolderBottom(View itemView) {
            super(itemView);
        }
    }

    public static class HolderItem extends RecyclerView.ViewHolder {
        TextView itemNo;
        TextView itemBtn;
        TextView itemCount;
        TextView itemPrice;
        TextView itemTime;
        TextView itemStatus;
        View itemLine;
        public HolderItem(View itemView) {
            super(itemView);
            itemNo = itemView.findViewById(R.id.item_no);
            itemBtn = itemView.findViewById(R.id.item_btn);
            itemCount = itemView.findViewById(R.id.item_count);
            itemPrice = itemView.findViewById(R.id.item_price);
            itemStatus = itemView.findViewById(R.id.item_status);
            itemTime = itemView.findViewById(R.id.item_time);
            itemLine = itemView.findViewById(R.id.item_line);
        }
    }

    public interface OnClickListener{
        void onClick(int position);
    }
}

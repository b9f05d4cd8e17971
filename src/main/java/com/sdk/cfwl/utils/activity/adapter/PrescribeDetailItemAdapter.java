/*
 * RecyclerView adapter for the drug lines of one prescription order. Each row shows a check icon,
 * the drug name, price, box count, specification and dosage from a FieldBean. Tapping the check
 * icon reports the row position to an OnItemClickListener. The list is given in the constructor
 * and can be replaced with setData.
 */
package com.sdk.cfwl.utils.activity.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.cfwl.R;
import com.sdk.cfwl.utils.bean.FieldBean;

import java.util.List;

public class PrescribeDetailItemAdapter extends RecyclerView.Adapter {

    Activity mActivity;
    List<FieldBean> mData;
    private OnItemClickListener listener;
    public PrescribeDetailItemAdapter(Activity mActivity,List<FieldBean> data, OnItemClickListener listener){
        this.mActivity = mActivity;
        this.listener = listener;
        this.mData = data;
    }
    /**
     * Replaces the list by reference without notifying the RecyclerView.
     */
    public void setData(List<FieldBean> mData) {
        this.mData = mData;
    }

    public interface OnItemClickListener {
        void onClickSelected(int pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescribe_detail_item, parent, false);
        return new HolderItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {
        try {
            final HolderItem holder = (HolderItem) _holder;

            final FieldBean bean = mData.get(position);
            // The click only reports the position. The check mark comes from bean.isSelected, so
            // the receiver must update the bean and refresh the list to change what is shown.
            holder.itemCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClickSelected(position);
                    }
                }
            });
            holder.itemCheck.setSelected(bean.isSelected());
            holder.itemNo.setText(bean.getHisname());
            holder.itemPrice.setText("￥"+bean.getFee());
            // 盒 means boxes. Below it, 规 格 labels the specification and 服用量 labels the dosage.
            holder.itemCount.setText(bean.getCount()+"盒");
            holder.itemGuide.setText("规 格："+bean.getSpecification());
            holder.itemDetail.setText("服用量："+bean.getDosage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }


    public class HolderItem extends RecyclerView.ViewHolder {
        ImageView itemCheck;
        TextView itemNo;
        TextView itemCount;
        TextView itemGuide;
        TextView itemDetail;
        TextView itemPrice;
        View itemLine;
        public HolderItem(View itemView) {
            super(itemView);
            itemCheck = itemView.findViewById(R.id.item_check);
            itemNo = itemView.findViewById(R.id.item_no);
            itemCount = itemView.findViewById(R.id.item_count);
            itemGuide = itemView.findViewById(R.id.item_guide);
            itemDetail = itemView.findViewById(R.id.item_detail);
            itemPrice = itemView.findViewById(R.id.item_price);
            itemLine = itemView.findViewById(R.id.item_line);
        }
    }
}

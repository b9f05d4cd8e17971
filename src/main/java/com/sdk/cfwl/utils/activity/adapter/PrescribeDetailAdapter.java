/*
 * RecyclerView adapter for a prescription detail screen. Each outer row holds one order
 * (FieldListBean) and its drug lines. The row shows a header with the prescription number and
 * picture. A nested RecyclerView uses PrescribeDetailItemAdapter to list the drugs. Picture taps
 * and drug-check taps are forwarded to one OnItemClickListener, with check taps carrying both the
 * order position and the drug position.
 */
package com.sdk.cfwl.utils.activity.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.cfwl.R;
import com.sdk.cfwl.utils.bean.FieldBean;
import com.sdk.cfwl.utils.bean.FieldListBean;
import com.sdk.cfwl.utils.bean.PrescribeBean;

import java.util.List;

public class PrescribeDetailAdapter extends RecyclerView.Adapter {

    Activity mActivity;
    List<FieldListBean> mData;
    private OnItemClickListener listener;
    /**
     * Constructor without data. setData must be called before rows appear, since getItemCount
     * reports 0 while mData is null.
     */
    public PrescribeDetailAdapter(Activity mActivity, OnItemClickListener listener){
        this.mActivity = mActivity;
        this.listener = listener;
    }
    public PrescribeDetailAdapter(Activity mActivity,List<FieldListBean> mData, OnItemClickListener listener){
        this.mActivity = mActivity;
        this.listener = listener;
        this.mData = mData;
    }
    public void setData(List<FieldListBean> mData) {
        this.mData = mData;
    }


    public void setListener(OnItemClickListener mListener) {
        this.listener = mListener;
    }

    public interface OnItemClickListener {
        void onClickImg(int position);
        void onClickCheck(int position, int childPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescribe_detail, parent, false);
        return new HolderItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {
        // Exceptions during binding are printed and swallowed, leaving the row partly bound.
        try {
            final HolderItem holder = (HolderItem) _holder;

            final FieldListBean bean = mData.get(position);
            final PrescribeBean preBean = bean.getOrder();
            if(preBean!=null){
                // 处方号 (prescription number) prefixes the id, and the title is fixed to RP. The
                // picture is loaded with Glide only when its URL is non-empty.
                holder.itemNo.setText("处方号："+preBean.getOrdid());
                holder.itemTitle.setText("RP");
                if(!TextUtils.isEmpty(preBean.getOrderPicUrl()))
                    Glide.with(mActivity).load(preBean.getOrderPicUrl()).into(holder.itemImg);
                // The picture is shown only while the status is 101 or 102. These are the same two
                // statuses that let drug checks through below.
                holder.itemImg.setVisibility(
                        (preBean.getOrderStatus()== 101 ||
                                preBean.getOrderStatus()==102) ? View.VISIBLE : View.GONE);
            }
            if(bean!=null){
                holder.itemImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClickImg(position);
                        }
                    }
                });
                // Each bind creates a new LinearLayoutManager and PrescribeDetailItemAdapter
                // around the bean's own item list. As a result, the inner rows read the same
                // FieldBean objects the caller holds.
                final List<FieldBean> _list = bean.getItem();
                if(_list!=null && !_list.isEmpty()){
                    holder.itemRecycler.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
                    // Pairs this row's position with the inner position, so onClickCheck(position,
                    // pos) names drug pos of order position. Clicks are dropped unless the order
                    // status is 101 or 102.
                    holder.itemRecycler.setAdapter(new PrescribeDetailItemAdapter(mActivity, _list,new PrescribeDetailItemAdapter.OnItemClickListener() {
                        @Override
                        public void onClickSelected(int pos) {
                            // preBean may be null here, and the click runs later, outside the
                            // outer try.
                            if (listener != null && preBean != null && (preBean.getOrderStatus()== 101 ||
                                    preBean.getOrderStatus()==102)) {
                                listener.onClickCheck(position,pos);
                            }
                        }
                    }));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }
    

    public class HolderItem extends RecyclerView.ViewHolder {
        TextView itemNo;
        ImageView itemImg;
        TextView itemTitle;
        RecyclerView itemRecycler;
        View itemLine;
        public HolderItem(View itemView) {
            super(itemView);
            itemNo = (TextView) itemView.findViewById(R.id.item_no);
            itemImg = (ImageView) itemView.findViewById(R.id.item_img);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            itemRecycler = (RecyclerView) itemView.findViewById(R.id.item_recycler);
            itemLine = itemView.findViewById(R.id.item_line);
        }
    }
}

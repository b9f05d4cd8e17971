/*
 * RecyclerView adapter that lists saved addresses, showing name, phone, address and a default
 * marker on each row. Taps on the edit text, the default icon or text, or the row itself are
 * forwarded to one OnItemClickListener as a row position. The listener can be given in the
 * constructor or swapped later with setListener.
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
import com.sdk.cfwl.utils.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {

    Activity mActivity;
    List<AddressBean> mData;
    private OnItemClickListener listener;

    public AddressAdapter(Activity mActivity, OnItemClickListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
    }

    /**
     * Replaces the list by reference without notifying the RecyclerView, so the caller must call a
     * notify method to redraw. A null list yields zero rows.
     */
    public void setmData(List<AddressBean> mData) {
        this.mData = mData;
    }

    public void setListener(OnItemClickListener mListener) {
        this.listener = mListener;
    }

    /**
     * Each callback receives the position captured when the row was bound, and the caller looks up
     * the AddressBean in its own copy of the list.
     */
    public interface OnItemClickListener {
        void onEdit(int position);

        void onDefaultSet(int position);

        void onClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new HolderItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {
        final HolderItem holder = (HolderItem) _holder;

        final AddressBean bean = mData.get(position);
        holder.userinfoTv.setText(bean.getName());
        holder.userinfoPhone.setText(bean.getMobile());
        holder.addressTv.setText(bean.getAddress());
        // Selection mirrors the bean: isDefault equal to 1 selects the icon, and any other value
        // clears it. This also resets recycled holders.
        holder.imageSelect.setSelected(bean.getIsDefault() == 1);

        holder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdit(position);
                }
            }
        });

        // Tapping either the icon or the set-default text selects this row's icon immediately,
        // before the listener is called. Other rows keep their previous selection until the caller
        // changes the data and rebinds them.
        holder.imageSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.imageSelect.setSelected(true);
                if (listener != null) {
                    listener.onDefaultSet(position);
                }
            }
        });
        holder.setDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.imageSelect.setSelected(true);
                if (listener != null) {
                    listener.onDefaultSet(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class HolderItem extends RecyclerView.ViewHolder {
        TextView userinfoTv;
        TextView userinfoPhone;
        TextView addressTv;
        ImageView imageSelect;
        TextView setDefault;
        TextView editTv;

        public HolderItem(View itemView) {
            super(itemView);
            userinfoTv = (TextView) itemView.findViewById(R.id.userinfo_tv);
            userinfoPhone = (TextView) itemView.findViewById(R.id.userinfo_phone);
            addressTv = (TextView) itemView.findViewById(R.id.address_tv);
            imageSelect = (ImageView) itemView.findViewById(R.id.image_select);
            setDefault = (TextView) itemView.findViewById(R.id.set_default);
            editTv = (TextView) itemView.findViewById(R.id.edit_tv);
        }
    }
}

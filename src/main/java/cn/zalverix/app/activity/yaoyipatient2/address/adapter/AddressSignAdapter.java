/*
 * Shows AddressSign entries as tappable chips in a RecyclerView, colouring each by its select flag
 * and passing taps to an IAddressSignDao. Every position reports the same view type, so
 * onCreateViewHolder inflates the detail row and onBindViewHolder fills it from the list item at
 * the same index. The adapter only reads the list and never changes an item's select flag itself.
 */
package cn.zalverix.app.activity.yaoyipatient2.address.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.address.bean.AddressSign;
import cn.zalverix.app.activity.yaoyipatient2.address.dao.IAddressSignDao;

import java.util.List;

public class AddressSignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<AddressSign> list;

    /**
     * View type returned for every position; it is unboxed when compared with the int viewType in
     * onCreateViewHolder.
     */
    private Integer ITEM_HEADER=1;

    private IAddressSignDao iAddressSignDao;

    public AddressSignAdapter(Context context, List<AddressSign> list, IAddressSignDao iAddressSignDao) {
        this.context = context;
        this.list = list;
        this.iAddressSignDao=iAddressSignDao;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType always returns ITEM_HEADER, so every row takes this branch.
        if(viewType == ITEM_HEADER){
            holder = new MyViewHolderHeader(LayoutInflater.from(context).inflate(R.layout.address_sign_detail, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyViewHolderHeader) {
            AddressSign addressSign = list.get(position);
            // Both branches set the background and the text colour, so a recycled row never keeps
            // the colours of the item it showed before.
            if (addressSign.getSelect()){
                ((MyViewHolderHeader) holder).name.setBackgroundResource(R.drawable.four_radio_blue1);
                ((MyViewHolderHeader) holder).tv_name.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                ((MyViewHolderHeader) holder).name.setBackgroundResource(R.drawable.four_radio_white);
                ((MyViewHolderHeader) holder).tv_name.setTextColor(context.getResources().getColor(R.color.black_overlay));
            }
            ((MyViewHolderHeader) holder).tv_name.setText(addressSign.getName());
            ((MyViewHolderHeader)holder).name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures this row's item and only hands it to the dao, so the
                    // row's colour changes only once the list is bound again.
                    iAddressSignDao.select(addressSign);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return this.list!=null?this.list.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_HEADER;
    }

    /**
     * name is the clickable container that gets the background; tv_name is the label inside it.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder{
        TextView tv_name;
        LinearLayout name;
        public MyViewHolderHeader(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

}

/*
 * Binds LongDrugItemBean rows to a RecyclerView, showing name, model, a yen-prefixed price and a
 * Glide-loaded image with a default drawable. Selection lives on the beans, so it is shared with
 * whoever owns the list and survives rebinding. In single-select mode a tap clears other selected
 * beans, toggles the tapped one, reports each change and rebinds all rows; the item-click listener
 * then gets every tap. Mode and listeners are read at click time, so they can be set after
 * binding.
 */
package cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs.modules;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs.bean.LongDrugItemBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 长处方药品列表适配器
 */
public class LongPresDrugAdapter extends RecyclerView.Adapter<LongPresDrugAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<LongDrugItemBean> mData;
    private Context mContext;
    private boolean isSingleSelectMode;
    private LongPresDrugListView.OnSelectChangedListener mOnSelectChangedListener;
    private LongPresDrugListView.OnItemClickListener mOnItemClickListener;

    public LongPresDrugAdapter(List<LongDrugItemBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    /**
     * Replaces the list reference without copying and rebinds every row.
     */
    public void setDataSource(List<LongDrugItemBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setSingleSelectMode(boolean mode) {
        isSingleSelectMode = mode;
    }

    public void setOnSelectChangedListener(LongPresDrugListView.OnSelectChangedListener listener) {
        mOnSelectChangedListener = listener;
    }

    public void setOnItemClickListener(LongPresDrugListView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.long_prescription_drugs_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LongDrugItemBean item = mData.get(position);
        holder.tvName.setText(item.getName());
        holder.tvModel.setText(item.getModel());
        // A null price from LongList arrives as "0", so it shows "¥ 0".
        holder.tvPrice.setText("¥ " + item.getPrice());
        // A null or empty url sets the default drawable directly rather than leaving the previous
        // row's image on a recycled holder.
        if (TextUtils.isEmpty(item.getUrl())) {
            holder.avatar.setImageResource(R.drawable.drug_moren_biaoqian);
        } else {
            Glide.with(mContext).load(item.getUrl()).apply(new RequestOptions().error(R.drawable.drug_moren_biaoqian)).into(holder.avatar);
        }
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because the bound position may be stale; it can be -1
                // (NO_POSITION) if the row was removed.
                int pos = holder.getAdapterPosition();
                if (isSingleSelectMode) {
                    // 单选：其余取消选中
                    for (LongDrugItemBean bean : mData) {
                        // The identity check skips the tapped bean. Example: A is selected and B
                        // is tapped, so A goes false and is reported, then B toggles to true;
                        // tapping B again leaves nothing selected.
                        if (bean != item && bean.isSelected()) {
                            bean.setSelected(false);
                            if (mOnSelectChangedListener != null) {
                                mOnSelectChangedListener.onSelectChanged(bean, false);
                            }
                        }
                    }
                    item.setSelected(!item.isSelected());
                    if (mOnSelectChangedListener != null) {
                        mOnSelectChangedListener.onSelectChanged(item, item.isSelected());
                    }
                    notifyDataSetChanged();
                }
                // Runs in both modes, after any selection change, and receives pos even when it is
                // -1.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(pos, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvModel;
        TextView tvPrice;
        ImageView avatar;
        View content;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvModel = (TextView) itemView.findViewById(R.id.tv_model);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            avatar = (ImageView) itemView.findViewById(R.id.img_adminssionNote);
            content = itemView.findViewById(R.id.selectable_contact_item);
        }
    }
}

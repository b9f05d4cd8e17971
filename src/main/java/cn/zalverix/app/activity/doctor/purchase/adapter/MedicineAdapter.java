/*
 * Turns a list of Medicine into rows showing name, format, maker, stock, upper and lower limits
 * and an editable quantity. Taps on plus, minus and delete are not handled here: each is forwarded
 * by view id and position to the onItemListener that the host sets, which changes the list. Typed
 * quantities reach the Medicine through a TextWatcher that caps the value at maxNum, records the
 * row in index and redraws. Only the row whose position equals index gets that watcher and focus
 * on each draw.
 */
package cn.zalverix.app.activity.doctor.purchase.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.purchase.dao.Medicine;

import java.util.ArrayList;
import java.util.List;

public class MedicineAdapter extends BaseAdapter {

    /**
     * Replaced in the constructor by the caller's list, so the adapter and its caller share one
     * list.
     */
    private List medicineList = new ArrayList();
    private Context mContext;
    private onItemListener onItemListener;
    /**
     * Position of the row last changed by typing; as an int field it starts at 0, so row 0 gets
     * the watcher before any edit.
     */
    private int index;
    private Handler handler;
    /**
     * When run, delayRun redraws the list; handler is bound to the thread that built the adapter.
     */
    private Runnable delayRun;

    public MedicineAdapter(List medicineList, Context context) {
        this.medicineList = new ArrayList();
        this.handler = new Handler();
        this.delayRun = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        };
        this.medicineList = medicineList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return medicineList.size();
    }

    @Override
    public Object getItem(int position) {
        return medicineList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Medicine medicine = (Medicine) medicineList.get(position);

        // A new row and holder are made on every call; convertView is not reused.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_warehouse, null, false);
        ViewHolder holder = new ViewHolder(convertView);
        // Rows are numbered from 1: position 0 shows "1、" before the name.
        holder.name.setText((position + 1) + "、" + medicine.getName());
        holder.format.setText(medicine.getFormat());
        holder.manufacturer.setText(medicine.getManufacturer());
        holder.inventory.setText("在库量：" + medicine.getInventory());
        holder.upLimit.setText("上限：" + medicine.getUpLimit());
        holder.lowLimit.setText("下限：" + medicine.getLowLimit());
        holder.quantity.setText(medicine.getQuantity());


        // onItemListener must be set through setOnItemListener before any tap, or this call throws
        // NullPointerException.
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClicked(v.getId(), position);
            }
        });
        holder.less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClicked(v.getId(), position);
            }
        });
        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClicked(v.getId(), position);
            }
        });
        // If a watcher is stored in the tag, it is removed first so that one box never runs two of
        // them.
        if (holder.quantity.getTag() instanceof TextWatcher) {
            holder.quantity.removeTextChangedListener((TextWatcher) holder.quantity.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String quantity = s.toString();
                if (TextUtils.isEmpty(quantity)) {
                    medicine.setQuantity("");
                } else {
                    // Non-numeric text is not stored; typed values above the maximum are stored as
                    // the maximum, though the box text itself is not rewritten.
                    try {
                        if(Integer.parseInt(quantity)>Integer.parseInt(medicine.getMaxNum())){
                            quantity = medicine.getMaxNum();
                        }
                    } catch (NumberFormatException e) {
                        return;
                    }
                    medicine.setQuantity(quantity);
                }
                // Recording the row before the redraw is what lets getView give this row its focus
                // and watcher back.
                index = position;
                notifyDataSetChanged();
            }
        };
        // Rows other than index get neither focus nor watcher, so text typed there is not written
        // to their Medicine.
        if (index != -1 && index == position) {
            holder.quantity.requestFocus();
            holder.quantity.addTextChangedListener(textWatcher);
            holder.quantity.setTag(medicine);
        }
        return convertView;
    }

    public void setOnItemListener(onItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * viewId is the id of the tapped view (plus, less or del_btn), and position is the row's
     * adapter position.
     */
    public interface onItemListener {
        void onItemClicked(int viewId, int position);
    }


    /**
     * Fields are filled by ButterKnife from the row view passed to the constructor.
     */
    class ViewHolder {
        @InjectView(R.id.del_btn)
        TextView delBtn;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.format)
        TextView format;
        @InjectView(R.id.manufacturer)
        TextView manufacturer;
        @InjectView(R.id.inventory)
        TextView inventory;
        @InjectView(R.id.up_limit)
        TextView upLimit;
        @InjectView(R.id.low_limit)
        TextView lowLimit;
        @InjectView(R.id.plus)
        ImageView plus;
        @InjectView(R.id.quantity)
        EditText quantity;
        @InjectView(R.id.less)
        ImageView less;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

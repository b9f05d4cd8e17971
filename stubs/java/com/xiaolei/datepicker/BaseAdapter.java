// Stands in for com.xiaolei.datepicker.BaseAdapter (xiaolei datepicker, not on Maven Central):
// builds the day cells of one month through the Adapter, each with a Holder.
package com.xiaolei.datepicker;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;

public class BaseAdapter {
    /** One day cell; get(id) finds a view inside it, once. */
    public static class Holder {
        final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        Holder(View itemView) {
            this.itemView = itemView;
        }

        public View get(int id) {
            View v = views.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return v;
        }
    }

    private final Adapter adapter;

    BaseAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    View bindCell(ViewGroup parent, Date date, Date nowMonthDate) {
        View cell = adapter.getView(LayoutInflater.from(parent.getContext()), parent);
        adapter.onBindViewHolder(new Holder(cell), date, nowMonthDate);
        return cell;
    }
}

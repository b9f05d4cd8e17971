// Stands in for com.xiaolei.datepicker.Adapter (xiaolei datepicker, not on Maven Central): makes
// and fills the cell of one day in DatePickerView's month grid.
package com.xiaolei.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;

public interface Adapter {
    View getView(LayoutInflater inflater, ViewGroup parent);

    /** date: the cell's day; nowMonthDate: the date the picker was set to. */
    void onBindViewHolder(BaseAdapter.Holder holder, Date date, Date nowMonthDate);
}

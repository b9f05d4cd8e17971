// Stands in for com.xiaolei.datepicker.DatePickerView (xiaolei datepicker, not on Maven Central):
// the month of the set date as a grid of seven columns, weeks starting on Sunday, each day a cell
// from the Adapter; a tap on a cell is reported with its date.
package com.xiaolei.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class DatePickerView extends LinearLayout {
    private Date date = new Date();
    private Adapter adapter;
    private OnDateItemClickListener listener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDate(Date date) {
        this.date = date;
        build();
    }

    public Date getDate() {
        return date;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        build();
    }

    public void setonDateItemClickListener(OnDateItemClickListener listener) {
        this.listener = listener;
    }

    private void build() {
        removeAllViews();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");
        addView(title);
        if (adapter == null) return;
        BaseAdapter cells = new BaseAdapter(adapter);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        LinearLayout week = null;
        for (int i = 0; i < lead + days; i++) {
            if (i % 7 == 0) {
                week = new LinearLayout(getContext());
                week.setWeightSum(7);
                addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            if (i < lead) {
                week.addView(new View(getContext()), lp);
                continue;
            }
            c.set(Calendar.DAY_OF_MONTH, i - lead + 1);
            final Date day = c.getTime();
            View cell = cells.bindCell(week, day, date);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onClick(v, day);
                }
            });
            week.addView(cell, lp);
        }
    }
}

/*
 * Shows an AlertDialog with three NumberPickers for year, month and day, limited to the configured
 * start and end dates. The setters only store values; show reads them, builds the pickers and
 * calls fill, which narrows the month and day ranges. Changes to year or month rerun fill. 确定
 * reports the values to the listener as strings.
 */
package cn.zalverix.app.util.wheelPicker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日选择框：在开始、结束日期之间选一天，按两位数字符串回调(年为四位)
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private boolean useWeight = true;
    private int textPadding;
    private int gravity;
    /**
     * Each array holds {year, month, day}, with month counted from 1. The defaults span 1900-01-01
     * to 2100-12-31 and preselect the first day.
     */
    private final int[] start = {1900, 1, 1};
    private final int[] end = {2100, 12, 31};
    private final int[] selected = {1900, 1, 1};
    private OnYearMonthDayPickListener listener;

    /**
     * @param mode 调用处只用年月日模式(0)
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setRangeStart(int year, int month, int day) {
        set(start, year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        set(end, year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        set(selected, year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    private static void set(int[] ymd, int year, int month, int day) {
        ymd[0] = year;
        ymd[1] = month;
        ymd[2] = day;
    }

    public void show() {
        final NumberPicker year = new NumberPicker(activity);
        final NumberPicker month = new NumberPicker(activity);
        final NumberPicker day = new NumberPicker(activity);
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(year, month, day);
            }
        };
        // Month and day start with full ranges so the selected values can be set. fill then
        // tightens the ranges, and a NumberPicker pulls its current value inside new limits.
        year.setMinValue(start[0]);
        year.setMaxValue(end[0]);
        year.setValue(selected[0]);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(selected[1]);
        day.setMinValue(1);
        day.setMaxValue(31);
        day.setValue(selected[2]);
        fill(year, month, day);
        year.setOnValueChangedListener(refresh);
        // The day picker has no listener because changing the day never alters another picker's
        // range.
        month.setOnValueChangedListener(refresh);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(gravity);
        for (NumberPicker p : new NumberPicker[]{year, month, day}) {
            p.setPadding(textPadding, 0, textPadding, 0);
            // With useWeight, each picker gets width 0 and weight 1, so the three share the row
            // equally. Otherwise each picker wraps its content.
            layout.addView(p, useWeight ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        new AlertDialog.Builder(activity).setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The year is printed as is, while month and day are zero-padded, so
                            // March 5 gives "03" and "05".
                            listener.onDatePicked(String.valueOf(year.getValue()),
                                    String.format(Locale.CHINA, "%02d", month.getValue()),
                                    String.format(Locale.CHINA, "%02d", day.getValue()));
                        }
                    }
                }).show();
    }

    /** 按开始、结束日期限定月和日的范围 */
    private void fill(NumberPicker year, NumberPicker month, NumberPicker day) {
        int y = year.getValue();
        // Example: with start 2000-03-15 and year 2000, months are limited to 3-12, and while
        // month 3 shows, days start at 15. In other years months run 1-12.
        month.setMinValue(y == start[0] ? start[1] : 1);
        month.setMaxValue(y == end[0] ? end[1] : 12);
        // Read after the month limits change, so this is the already-clamped value.
        int m = month.getValue();
        Calendar c = Calendar.getInstance();
        c.set(y, m - 1, 1);
        day.setMinValue(y == start[0] && m == start[1] ? start[2] : 1);
        // Calendar supplies the real month length, for example 29 for 2020-02 and 28 for 2021-02.
        day.setMaxValue(y == end[0] && m == end[1] ? end[2] : c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}

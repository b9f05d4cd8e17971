// Stands in for cn.qqtheme.framework.picker.DatePicker (AndroidPicker WheelPicker, not on Maven
// Central): a dialog with a month wheel and a day wheel between a start and an end month-day,
// reporting the choice as two-digit strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Shows a month wheel and a day wheel in an AlertDialog and reports the chosen pair as two-digit
 * strings; the mode given to the constructor is ignored, whereas the library's DatePicker picks
 * its wheels from that mode.
 */
public class DatePicker {
    public interface OnMonthDayPickListener {
        void onDatePicked(String month, String day);
    }

    private final Activity activity;
    private boolean useWeight = true;
    private int textPadding;
    private int gravity = Gravity.BOTTOM;
    private int startMonth = 1, startDay = 1, endMonth = 12, endDay = 31;
    private int selectedMonth = 1, selectedDay = 1;
    private OnMonthDayPickListener listener;

    /** mode: the callers use the month-day mode only. */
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

    public void setRangeStart(int month, int day) {
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int month, int day) {
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int month, int day) {
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final WheelView monthWheel = new WheelView(activity);
        final WheelView dayWheel = new WheelView(activity);
        monthWheel.setPadding(textPadding, 0, textPadding, 0);
        dayWheel.setPadding(textPadding, 0, textPadding, 0);
        monthWheel.setMinValue(startMonth);
        monthWheel.setMaxValue(endMonth);
        monthWheel.setValue(Math.max(startMonth, Math.min(endMonth, selectedMonth)));
        fillDays(dayWheel, monthWheel.getValue(), selectedDay);
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(dayWheel, newVal, dayWheel.getValue());
            }
        });
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        float weight = useWeight ? 1 : 0;
        int width = useWeight ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
        row.addView(monthWheel, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        row.addView(dayWheel, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onDatePicked(twoDigits(monthWheel.getValue()), twoDigits(dayWheel.getValue()));
                        }
                    }
                })
                .create();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
    }

    /** Days of the month in this year, cut to the range at the first and last month. */
    private void fillDays(NumberPicker dayWheel, int month, int wanted) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, month - 1);
        int min = month == startMonth ? startDay : 1;
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (month == endMonth) max = Math.min(max, endDay);
        dayWheel.setMinValue(Math.min(min, max));
        dayWheel.setMaxValue(max);
        dayWheel.setValue(Math.max(min, Math.min(max, wanted)));
    }

    private static String twoDigits(int n) {
        return String.format(Locale.US, "%02d", n);
    }
}

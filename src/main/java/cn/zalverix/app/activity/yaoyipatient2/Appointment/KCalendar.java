/*
 * Draws a month as a 6×7 grid of TextViews, rebuilt from scratch by showCalendar and starting on
 * the Sunday on or before the 1st. Each cell is keyed by its yyyy-MM-dd string: alreadyDates,
 * availables and bgColors are looked up by that string, and the same string becomes the view tag
 * and the value passed to the click listener. Every public setter changes its state and then
 * redraws all 42 cells.
 */
package cn.zalverix.app.activity.yaoyipatient2.Appointment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 预约日历：按月 6 行 7 列显示日期（yyyy-MM-dd），标出可预约的余号和已预约的日期，点击日期回调
 */
public class KCalendar extends LinearLayout {

    private static final int ROWS = 6;
    private static final int COLS = 7;

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Always holds the first day of the displayed month; only its year and month matter for
     * drawing.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Latest day for which a remaining count is shown; null means no upper limit.
     */
    private String endDate;
    /**
     * Date string to remaining count; entries pile up across setGroups and setCalendarDate and are
     * never cleared.
     */
    private final Map<String, String> availables = new HashMap<>();
    private final Map<String, Integer> bgColors = new HashMap<>();
    private final List<String> alreadyDates = new ArrayList<>();
    private OnCalendarClickListener onCalendarClickListener;
    private OnCalendarDateChangedListener onCalendarDateChangedListener;

    public KCalendar(Context context) {
        this(context, null);
    }

    public KCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        showCalendar();
    }

    /**
     * 排班日：出诊日期与余号
     */
    public void setGroups(List<GroupDeadline> groups) {
        if (groups == null) {
            return;
        }
        // Later groups with the same serviceDate overwrite earlier ones; groups without a
        // serviceDate are skipped.
        for (GroupDeadline group : groups) {
            if (group.getServiceDate() != null) {
                availables.put(group.getServiceDate(), group.getAvailableNum());
            }
        }
        showCalendar();
    }

    /**
     * 显示给定日期所在的月
     */
    public void date(String date) {
        try {
            // An unparsable string returns here, leaving the month unchanged and the listener
            // uncalled.
            month.setTime(format.parse(date));
        } catch (ParseException e) {
            return;
        }
        month.set(Calendar.DAY_OF_MONTH, 1);
        showCalendar();
        if (onCalendarDateChangedListener != null) {
            // Reports the new month as the year plus 1..12, after the grid has been redrawn.
            onCalendarDateChangedListener.onCalendarDateChanged(month.get(Calendar.YEAR), getCalendarMonth());
        }
    }

    /**
     * 可预约的最后一天
     */
    public void endTime(String date) {
        endDate = date;
        showCalendar();
    }

    public void alreadyDate(List<String> dates) {
        // Replaces the whole list; unlike setGroups there is no null check, so dates must not be
        // null.
        alreadyDates.clear();
        alreadyDates.addAll(dates);
        showCalendar();
    }

    public void setCalendarDate(String date, String availableNum) {
        availables.put(date, availableNum);
        showCalendar();
    }

    public void setCalendarDayBgColor(String date, int color) {
        bgColors.put(date, color);
        showCalendar();
    }

    public void removeAllBgColor() {
        bgColors.clear();
        showCalendar();
    }

    /**
     * 当前显示的月份（1-12）
     */
    public int getCalendarMonth() {
        // Calendar.MONTH counts from 0, so January reads 0 and is returned as 1.
        return month.get(Calendar.MONTH) + 1;
    }

    public void showCalendar() {
        removeAllViews();
        Calendar day = (Calendar) month.clone();
        // DAY_OF_WEEK is 1 for Sunday up to 7 for Saturday, so moving back DAY_OF_WEEK - 1 days
        // lands on that week's Sunday, e.g. a 1st on Wednesday (4) moves back 3 days, while a 1st
        // on Sunday does not move.
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
        // Six rows always give 42 cells, enough for any month; leading and trailing cells show
        // days of the neighbouring months with the same markings.
        for (int row = 0; row < ROWS; row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int col = 0; col < COLS; col++) {
                line.addView(dayView(row, col, format.format(day.getTime()), day.get(Calendar.DAY_OF_MONTH)),
                        new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            addView(line);
        }
    }

    private TextView dayView(final int row, final int col, final String date, int dayOfMonth) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTag(date);
        String text = String.valueOf(dayOfMonth);
        // An existing booking wins over a remaining count for the same day.
        if (alreadyDates.contains(date)) {
            text += "\n已预约";
        } else if (availables.containsKey(date) && (endDate == null || date.compareTo(endDate) <= 0)) {
            // Counts show only up to endDate; plain string comparison works because yyyy-MM-dd
            // sorts like the dates, e.g. a day in a later month compares greater once the month
            // digits differ.
            text += "\n余" + availables.get(date);
        }
        tv.setText(text);
        // Coloured days also get white text; days without a colour keep the TextView defaults.
        if (bgColors.containsKey(date)) {
            tv.setBackgroundColor(bgColors.get(date));
            tv.setTextColor(Color.WHITE);
        }
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCalendarClickListener != null) {
                    onCalendarClickListener.onCalendarClick(row, col, date);
                }
            }
        });
        return tv;
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        onCalendarClickListener = listener;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        onCalendarDateChangedListener = listener;
    }

    public interface OnCalendarClickListener {
        void onCalendarClick(int row, int col, String dateFormat);
    }

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }
}

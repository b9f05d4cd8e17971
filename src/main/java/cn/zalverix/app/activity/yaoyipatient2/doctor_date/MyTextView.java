/*
 * TextView that setToday toggles between bold and normal style.
 */
package cn.zalverix.app.activity.yaoyipatient2.doctor_date;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 日历中的日期文字，今天加粗显示
 */
public class MyTextView extends TextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null as the typeface with a style uses the default family in that style, so any
     * custom font set earlier is replaced.
     */
    public void setToday(boolean today) {
        setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
    }
}

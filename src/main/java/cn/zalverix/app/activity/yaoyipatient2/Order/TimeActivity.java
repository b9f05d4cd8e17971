/*
 * Shows a screen with a time button and a wheel, plus helpers for a month-day picker and a bottom
 * popup. onCreate inflates the layout and binds btnTime and wheel; the button's listener does
 * nothing. getDate builds a DatePicker limited to a month-day range and logs the chosen value.
 * showPopwindow shows a given view across the bottom of the screen.
 */
package cn.zalverix.app.activity.yaoyipatient2.Order;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;
import cn.zalverix.app.activity.R;

public class TimeActivity extends Activity {
    @InjectView(R.id.btn_time)
    Button btnTime;
    /**
     * Holds the popup while it is shown; it is set to null when the popup is dismissed.
     */
    PopupWindow menuWindow;
    @InjectView(R.id.wheel)
    WheelView wheel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        ButterKnife.inject(this);
        btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    private void getDate(){
        DatePicker picker = new DatePicker(this, 2);
        picker.setUseWeight(false);
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setGravity(Gravity.CENTER);
        // The range runs from month 10 day 14 to month 11 day 31, and the start is preselected. A
        // pick is logged as month-day, e.g. "10-14".
        picker.setRangeStart(10, 14);//开始范围 月日
        picker.setRangeEnd(11, 31);
        picker.setSelectedItem(10, 14);
        picker.setOnDatePickListener(new DatePicker.OnMonthDayPickListener() {
            @Override
            public void onDatePicked(String month, String day) {
                Log.e("",month+"-"+day);

            }
        });
        picker.show();


    }
    private void showPopwindow(View textView1){
        menuWindow = new PopupWindow(textView1, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        // The popup is focusable and has a background set, so outside touches and the Back key can
        // dismiss it.
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup fills the width, wraps its content's height and is anchored at the bottom with
        // no offset.
        menuWindow.showAtLocation(textView1, Gravity.BOTTOM, 0, 0);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                menuWindow = null;
            }
        });



    }

}

/*
 * Bottom-anchored dialog that lets the user pick one of the seven days following a given date and
 * one entry from a caller-supplied time list, then reports the choice as a single string to a
 * ResultHandler. The constructor builds the dialog and wires the confirm and cancel buttons. show
 * rebuilds the day list from nowDate, loads both DatePickerView wheels and attaches their select
 * listeners before displaying. Selection state lives in fields (monthStr, dayStr, timeZone,
 * displayTimeStr and the year flags) that the listeners update and the confirm button reads.
 */
package cn.zalverix.app.util.widget.date;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalverix.app.activity.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 底部滚动选择器
 */

public class AddRepairDatePicker {
    private Dialog datePickerDialog;
    private Context context;

    private ResultHandler handler;

    private DatePickerView date_pv, time_pv;
    private TextView tv_select, tv_cancle;

    private List<String> time;
    private List<String> date;
    private List<String> dateCopy;
    private Date nowDate;
    /**
     * Bit mask of SCROLL_TYPE values, starting at 3 (HOUR 0x01 plus MINUTE 0x02); disScrollUnit
     * toggles bits in it.
     */
    private int scrollUnits = SCROLL_TYPE.HOUR.value + SCROLL_TYPE.MINUTE.value; // 循环滚动的参数
    SimpleDateFormat yearFormatter;
    private boolean canAccess = false;
    private String tomorrow = "明天";

    /**
     * Index of the first day in the seven-day list that falls in the year after selectedYear, or
     * -1 while none does; only the first crossing is recorded.
     */
    private int yearChangeIndex = -1;//年份变化的index
    /**
     * True when the chosen day lies at or after yearChangeIndex, telling the confirm button to
     * report newYear instead of selectedYear.
     */
    private boolean yearChanged = false;

    private String selectedYear;
    private String newYear;
    private String monthStr = "", dayStr = "", timeZone = "", displayTimeStr = "";

    /**
     * @param context 上下文
     * @param handler 自定义选择完后的处理
     */
    public AddRepairDatePicker(Context context, ResultHandler handler, Date date,List<String> timeList) {
        // The day list is only built in show, so nowDate and the time list must both be set before
        // show; timeList should hold at least one entry, because its first entry becomes the
        // default time.
        this.nowDate = date;
        canAccess = true;
        this.context = context;
        this.handler = handler;
        yearFormatter = new SimpleDateFormat("yyyy");
        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        dateCopy = new ArrayList<String>();
        initDialog();
        initView();
        this.time = timeList;
    }

    /**
     * Creates the dialog only once; setCancelable(false) means the back key does not close it, so
     * the cancel and confirm buttons are the ways out. The window is pinned to the bottom and
     * widened to the full width of the default display.
     */
    private void initDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new Dialog(context, R.style.time_dialog);
            datePickerDialog.setCancelable(false);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.setContentView(R.layout.add_repair_date_picker);

            Window window = datePickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dm.widthPixels;
            window.setAttributes(lp);
        }
    }

    private void initView() {
        date_pv = (DatePickerView) datePickerDialog.findViewById(R.id.date_pv);
        time_pv = (DatePickerView) datePickerDialog.findViewById(R.id.time_pv);

        tv_cancle = (TextView) datePickerDialog.findViewById(R.id.tv_cancle);
        tv_select = (TextView) datePickerDialog.findViewById(R.id.tv_select);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yearStr;
                // The year comes from newYear when the chosen day lies past the year boundary, and
                // otherwise from nowDate's own year.
                if(yearChanged){
                    yearStr = newYear;
                }else{
                    yearStr = selectedYear;
                }
                // The handler receives three '&'-separated parts: the year, month and day joined
                // with the year, month and day markers plus the time entry, then the time entry
                // alone, then the raw day label.
                String handleDateStr = yearStr + "年" + monthStr + "月" + dayStr + "日 " + timeZone;
                handleDateStr += "&" + timeZone +"&"+displayTimeStr;

                handler.handle(handleDateStr);
                datePickerDialog.dismiss();
            }
        });
    }


    /**
     * show calls this on every display, so the lists are rebuilt from nowDate before the wheels
     * are loaded.
     */
    private void initTimer() {
        initArrayList();
        loadComponent();
    }

    private void initArrayList() {
        if (date == null)
            date = new ArrayList<String>();
        if (time == null)
            time = new ArrayList<String>();
        date.clear();
        dateCopy.clear();

        long timeMillion = nowDate.getTime();

        selectedYear = yearFormatter.format(nowDate);

        long dayMillis = dayMillis();//固定为一天的毫秒值
        // Each label is month/day plus the short weekday name in the default locale;
        // setVal2MonthAndDayStr later splits this format back apart.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd E");

        // Each pass adds one day before formatting, so entry 0 is the day after nowDate and entry
        // 6 is seven days out. If nowDate is two days before year end, pass 0 stays in the old
        // year and pass 1 sets newYear to selectedYear + 1 and yearChangeIndex to 1.
        for (int i = 0; i < 7; i++) {
            timeMillion = timeMillion + dayMillis;
            if(!yearFormatter.format(new Date(timeMillion)).equals(selectedYear)){
                newYear = "" + (Integer.parseInt(selectedYear) + 1);
                if(yearChangeIndex == -1) yearChangeIndex = i;
            }

            date.add(sdf.format(new Date(timeMillion)));
            dateCopy.add(sdf.format(new Date(timeMillion)));
        }

        //设置默认值
        setVal2MonthAndDayStr(dateCopy.get(0));
        yearChanged = (yearChangeIndex == 0);
        timeZone = time.get(0);
    }

    private long dayMillis() {
        // 86,400,000 ms, added once per loop pass.
        return 24 * 60 * 60 * 1000l;
    }


    /**
     * Selects the first item on both wheels to match the defaults set in initArrayList, then
     * enables scrolling only for wheels with more than one item.
     */
    private void loadComponent() {
        date_pv.setData(date);
        time_pv.setData(time);
        date_pv.setSelected(0);
        time_pv.setSelected(0);
        executeScroll();
    }

    /**
     * Called from show after initTimer, so dateCopy and time are filled before any selection
     * arrives.
     */
    private void addListener() {
        date_pv.setOnSelectListener(new DatePickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                int dateIndex;
                // Text equal to the tomorrow label maps to index 0; any other text is looked up in
                // dateCopy by value, which relies on the seven labels being distinct.
                if (text.equals(tomorrow)) {
                    dateIndex = 0;
                } else {
                    dateIndex = dateCopy.indexOf(text);
                }
                String text1 = dateCopy.get(dateIndex);

                // Changing the day resets the time wheel to its first entry, sets timeZone back to
                // that entry and plays a short animation on the wheel.
                timeChange();

                // E.g. with yearChangeIndex 1, picking index 0 keeps the old year and index 1 or
                // later switches to newYear.
                if(yearChangeIndex != -1 && (dateIndex >= yearChangeIndex)) {
                    yearChanged = true;
                }else{
                    yearChanged = false;
                }
                Log.v("wheel", text1);
                setVal2MonthAndDayStr(text1);
                Log.v("wheel", "" + yearChanged + "  " + monthStr + "  " + dayStr);
            }
        });

        time_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                timeZone = text;
                Log.v("wheel", "timeZone:" + timeZone);
            }
        });
    }

    /**
     * Splits on the first space, then on '/', so a label in the 'MM/dd E' format gives monthStr MM
     * and dayStr dd while displayTimeStr keeps the whole label. On malformed text the exception is
     * printed and the fields keep whatever was assigned before it was thrown.
     */
    private void setVal2MonthAndDayStr(String text){
        try{
            String[] dateInfoArr = text.split(" ")[0].split("\\/");
            monthStr = dateInfoArr[0];
            dayStr = dateInfoArr[1];
            displayTimeStr = text;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timeChange() {
        time_pv.setSelected(0);
        timeZone = time.get(0);
        executeAnimator(time_pv);
        executeScroll();
    }

    private void executeAnimator(View view) {
        // Alpha goes 1→0→1 and both scales go 1→1.3→1 over 200 ms, so the view blinks and swells
        // once.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f);
        PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);
        ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhZ).setDuration(200).start();
    }

    private void executeScroll() {
        // A wheel with zero or one entry is locked from scrolling.
        date_pv.setCanScroll(date.size() > 1);
        time_pv.setCanScroll(time.size() > 1);
    }

    /**
     * With no types it resets the mask to HOUR plus MINUTE (3); otherwise each given type's bit is
     * flipped with XOR, so passing HOUR once turns 3 into 2 and passing it again restores 3.
     */
    private int disScrollUnit(SCROLL_TYPE... types) {
        if (types == null || types.length == 0) {
            scrollUnits = SCROLL_TYPE.HOUR.value + SCROLL_TYPE.MINUTE.value;
            return scrollUnits;
        }
        for (SCROLL_TYPE t : types)
            scrollUnits ^= t.value;
        return scrollUnits;
    }

    /**
     * 显示选择器
     */
    public void show(String nowTime) {
        // The lists are rebuilt and the wheels reloaded on every call, before the listeners are
        // attached and the dialog is shown.
        canAccess = true;
        initTimer();
        addListener();
        datePickerDialog.show();
    }

    public void setIsLoop(boolean isLoop) {
        // canAccess is already set by the constructor, so this forwards the loop setting to both
        // wheels on any constructed picker.
        if (canAccess) {
            this.date_pv.setIsLoop(isLoop);
            this.time_pv.setIsLoop(isLoop);
        }
    }

    /**
     * 循环滚动参数：<br/>
     * HOUR 时 <br/>
     * MINUTE 分
     */
    public enum SCROLL_TYPE {
        /**
         * Values are distinct single bits, so they can be summed into scrollUnits and toggled
         * there with XOR.
         */
        HOUR(0x01), MINUTE(0x02);
        public int value;

        private SCROLL_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Receives the '&'-joined result string built by the confirm button.
     */
    public interface ResultHandler {
        void handle(String result);
    }

}

/*
 * Lets a doctor pick a prescription type, a status and a date range, then opens a query screen for
 * that type with the range and status as intent extras. onCreateView binds the views, fills both
 * date labels with a default range, seeds the date pickers with today, and attaches the click
 * handlers. Two popup lists act as spinners: the type choice stores its index in biao and decides
 * which status list the second popup shows, and the status choice stores its index in biao2. The
 * one- and three-month buttons rewrite the range, and the query button reads the range back from
 * the label text.
 */
package cn.zalverix.app.activity.doctor.index_xin;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.AllQuery.All_queryActivity;
import cn.zalverix.app.activity.doctor.herbal_prescription.Query_prescription_herbal_Activity;
import cn.zalverix.app.activity.doctor.western_prescription.Query_western_Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// 我的处方查询
public class QueryFragment extends Fragment {
    @InjectView(R.id.spinner_type_2)
    TextView spinnerType2;
    @InjectView(R.id.spinner_type)
    LinearLayout spinnerType;
    @InjectView(R.id.spinner_zhuangtai_2)
    TextView spinnerZhuangtai2;
    @InjectView(R.id.spinner_zhuangtai)
    LinearLayout spinnerZhuangtai;
    @InjectView(R.id.text_date_2)
    TextView textDate_2;
    @InjectView(R.id.text_date)
    LinearLayout textDate;
    @InjectView(R.id.text_date2_2)
    TextView textDate22;
    @InjectView(R.id.text_date2)
    LinearLayout textDate2;
    @InjectView(R.id.chufang_query)
    Button chufangQuery;
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> adapter2;
    /**
     * Index order matters: onClick maps indexes 0, 1 and 2 of this array to the three query
     * activities, and initPopMenu1 treats index 2 as the case with the shorter status list.
     */
    private static final String[] typeItems = {"全部", "草药", "西药"};
    String user_id;
    private Calendar cal3;
    private int year3;
    private int month3;
    private int day3;
    private Date date;
    String is_spinner2;
    private Calendar cal;
    private int year;
    private int month;
    private int day;
    int xiabiao, xiabiao2;
    /**
     * Sent as the dates extra on each query and reset to "0" right after; nothing in this class
     * sets it to anything else.
     */
    private String dates = "0";
    Intent intent;
    /**
     * Appended to the end label, while daysZero goes on the start label, so the sent range runs
     * from the first to the last second of the chosen days.
     */
    private String days = " 23:59:59";
    private String daysZero = " 00:00:00";
    private int datess1 = 0, datess2 = 0;

    @InjectView(R.id.one)
    TextView one;
    @InjectView(R.id.three)
    TextView three;
    PopupWindow pop1 = null, pop2 = null;
    private static final String[] statusItemsAll = {"--- 全部 ---", "待配药", "待煎药", "待配送", "待领取", "已完成"};
    /**
     * Same as statusItemsAll without 待煎药, so a status index names different entries depending on
     * the type: index 2 is 待煎药 in the full list but 待配送 in this one.
     */
    private static final String[] statusItemsShort = {"--- 全部 ---", "待配药", "待配送", "待领取", "已完成"};

    /**
     * Shared by both popups: initPopMenu1 swaps it between the two lists, and initPopMenu2 shows
     * it and reads the chosen entry from it.
     */
    private String[] currentStatusItems = {"--- 全部 ---", "待配药", "待煎药", "待配送", "待领取", "已完成"};
    //   全部0    待配药1   待煎药2   待配送3     待领取4     已完成5
    String is_spinner = "请选择";
    /**
     * Index into typeItems of the chosen type. It starts at 0, so a query made before any type is
     * chosen opens the first screen. biao2 is the index into currentStatusItems and is sent as the
     * biao extra.
     */
    private int biao;
    private int biao2;
    int user_status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query, container, false);
        // Must run before date2 and init, which use the injected views.
        ButterKnife.inject(this, view);

        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, typeItems);
        adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, statusItemsAll);


        spinnerType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopMenu1();
            }
        });
        spinnerZhuangtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopMenu2();
            }
        });
        // date2 sets a default range of the seven days ending today, and getDate seeds both
        // pickers with today, so the start picker opens on today rather than on the date its label
        // shows.
        date2();
        getDate();
        init();
        return view;
    }

    /**
     * Builds a fresh popup on every tap and replaces pop1, so the item listener always dismisses
     * the window that is showing.
     */
    private void initPopMenu1() {
        View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);

        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
        lv.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_3, typeItems));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerType2.setText(typeItems[position]);
                is_spinner = typeItems[position];

                // Choosing a type can change the status list, so the status resets to index 0 and
                // its label to that list's first entry; otherwise biao2 could point past the end
                // of the shorter list or at a different status.
                if (position == 2) {
                    // 西药
                    currentStatusItems = statusItemsShort;
                } else {
                    currentStatusItems = statusItemsAll;
                }

                biao = position;
                spinnerZhuangtai2.setText(currentStatusItems[0]);
                biao2 = 0;
                pop1.dismiss();
            }
        });

        pop1 = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));

        pop1.setFocusable(true);
        pop1.setOutsideTouchable(true);
        // The window is created MATCH_PARENT and then narrowed to the anchor's current width, and
        // update applies this before it is shown. Being focusable and outside-touchable lets a tap
        // elsewhere dismiss it.
        pop1.setWidth(spinnerType.getWidth());
        pop1.update();
        //显示窗口菜单
        pop1.showAsDropDown(spinnerType, 0, 0);
    }

    private void initPopMenu2() {
        View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);

        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
        // The adapter takes currentStatusItems as it stands when the popup opens, so the list
        // matches the type chosen last.
        lv.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_3, currentStatusItems));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerZhuangtai2.setText(currentStatusItems[position]);
                is_spinner2 = currentStatusItems[position];
                biao2 = position;
                pop2.dismiss();
            }
        });

        pop2 = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));

        pop2.setFocusable(true);
        pop2.setOutsideTouchable(true);
        pop2.setWidth(spinnerZhuangtai.getWidth());
        pop2.update();
        //显示窗口菜单
        pop2.showAsDropDown(spinnerZhuangtai, 0, 0);
    }

    public void init() {
        textDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Kept so that the next start-date dialog opens on the picked date.
                        // monthOfYear is zero-based, as DatePicker reports it.
                        QueryFragment.this.year = year;
                        QueryFragment.this.month = monthOfYear;
                        QueryFragment.this.day = dayOfMonth;

                        showDate(year, monthOfYear, dayOfMonth);
                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.blue2_dialog_date, listener, year, month, day) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Dims the activity window behind the dialog while it shows; onStop
                        // restores full opacity, so closing the dialog undims it.
                        lightoff();
                    }

                    @Override
                    protected void onStop() {
                        super.onStop();
                        lighton();
                    }
                };
                dialog.show();
            }
        });

        textDate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        QueryFragment.this.year3 = year;
                        QueryFragment.this.month3 = monthOfYear;
                        QueryFragment.this.day3 = dayOfMonth;

                        showDate2(year, monthOfYear, dayOfMonth);
                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.blue2_dialog_date, listener, year3, month3, day3) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        lightoff();
                    }

                    @Override
                    protected void onStop() {
                        super.onStop();
                        lighton();
                    }
                };
                dialog.show();
            }
        });
    }

    private void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);

    }

    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        getActivity().getWindow().setAttributes(lp);


    }

    protected void showDate(int year, int monthOfYear, int dayOfMonth) {
        // Adds 1 to the zero-based month: a monthOfYear of 0 with day 5 shows as year-01-05, the
        // same yyyy-MM-dd form that date parses back.
        textDate_2.setText(addZero(year) + "-" + addZero(monthOfYear + 1) + "-" + addZero(dayOfMonth));
    }

    protected void showDate2(int year, int monthOfYear, int dayOfMonth) {
        textDate22.setText(addZero(year) + "-" + addZero(monthOfYear + 1) + "-" + addZero(dayOfMonth));

    }

    /**
     * 小于10的数字前面补0
     *
     * @param num int
     * @return string
     */
    public String addZero(int num) {
        // Pads single digits only: 7 gives "07" and 12 gives "12". The year passes through
        // unchanged because it is above 9.
        String str = null;
        if (num < 10) {
            str = "0" + num;
        } else {
            str = num + "";
        }
        return str;
    }


    /**
     * Both pickers start on today's date; cal3 refers to the same Calendar object as cal.
     */
    private void getDate() {
        cal = Calendar.getInstance();//使用日历类
        year = cal.get(Calendar.YEAR);//得到年
        month = cal.get(Calendar.MONTH);//得到月，因为从0开始的，所以要加1
        day = cal.get(Calendar.DAY_OF_MONTH);//得到天

        cal3 = cal;
        year3 = year;
        month3 = month;
        day3 = day;

    }

    public void date3() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        textDate22.setText(formatter.format(now.getTime()));
    }

    /**
     * Subtracting seven days through Calendar.DATE lets month and year boundaries roll over.
     */
    public void date2() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");//可以方便地修改日期格式
        date = new Date(System.currentTimeMillis());//获取当前时间
        String CREATE_TIME2 = formatter.format(date);
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        now.add(Calendar.DATE, -7);//日期减7天
        String CREATE_TIME = formatter.format(now.getTime());

        textDate_2.setText(CREATE_TIME);
        textDate22.setText(CREATE_TIME2);
    }

    /**
     * Works from the end label's text, not a stored date, so that label must already hold a
     * yyyy-MM-dd value; if parsing fails, the error is printed and the start label keeps its old
     * text. Calendar.add clamps the day to the target month, so an end date on the 31st minus one
     * month into a 30-day month gives the 30th.
     */
    public void date(int i) {
        String time = textDate22.getText().toString();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dates = null;
        try {
            dates = format.parse(time);
            Calendar now = Calendar.getInstance();
            now.setTime(dates);
            now.add(Calendar.MONTH, -i);//日期减i个月
            String CREATE_TIME = format.format(now.getTime());
            textDate_2.setText(CREATE_TIME);

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields so the fragment holds no views once its view is gone.
        ButterKnife.reset(this);
    }


    @OnClick(R.id.chufang_query)
    public void onClick() {
        // Indexes 0 and 1 open the first two screens below; any other value opens the last one.
        if (biao == 0) {
            // 全部
            intent = new Intent(getActivity(), All_queryActivity.class);
        } else if (biao == 1) {
            // 草药
            intent = new Intent(getActivity(), Query_prescription_herbal_Activity.class);
        } else {
            // 西药
            intent = new Intent(getActivity(), Query_western_Activity.class);
        }

        String date1 = textDate_2.getText().toString();
        String date2 = textDate22.getText().toString();
        // Start gets 00:00:00 and end gets 23:59:59, so a range whose two labels show the same day
        // still covers that whole day.
        date1 = date1 + daysZero;
        date2 = date2 + days;
        intent.putExtra("date1", date1);
        intent.putExtra("date2", date2);
        intent.putExtra("dates", dates);
        intent.putExtra("biao", biao2);
        dates = "0";
        startActivity(intent);
    }

    @OnClick({R.id.one, R.id.three})
    public void onClick(View view) {
        // Neither case updates the picker fields, so the date dialogs still open on their last
        // picked or initial dates.
        switch (view.getId()) {
            case R.id.one:
                // 1个月
                // date3 sets the end label to today first, so date(i) counts the start back from
                // today.
                date3();
                date(1);

                break;
            case R.id.three:
                // 3个月
                date3();
                date(3);

                break;
            default:
                break;
        }
    }
}

/*
 * Home screen that shows per-status totals for a chosen date range, a pending count and a message
 * badge, and opens another screen when a tile is tapped. onCreateView binds the views, loads the
 * default range and sets up three range buttons. Each range load resets the three status counters
 * and calls getHerbs. On success, getHerbs requests the same range again through getWestern, and
 * both requests add into the shared counters. getWestern then writes the totals to the three
 * labels. onResume refreshes the pending count and the badge, and the callbacks check the bound
 * fields for null because ButterKnife.reset clears them in onDestroyView.
 */
package cn.zalverix.app.activity.yaoshi.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.doctor.acceptance_prescription.Acceptance_prescription_Activity;
import cn.zalverix.app.activity.doctor.appointment.Approval_appointment_Activity;
import cn.zalverix.app.activity.doctor.doctor_smark.Doctor_smarkActivity;
import cn.zalverix.app.activity.doctor.herbal.Herbal_medicine_Activity;
import cn.zalverix.app.activity.doctor.my.My_informationActivity;
import cn.zalverix.app.activity.doctor.order.OrderSearchActivity;
import cn.zalverix.app.activity.doctor.xufang.XuFangDeliveryActivity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A simple {@link Fragment} subclass.
 */
public class HomepageFragment extends Fragment {

    @InjectView(R.id.xiaoxi)
    LinearLayout xiaoxi;
    @InjectView(R.id.daifa_1)
    TextView daifa1;
    @InjectView(R.id.daiyan_1)
    TextView daiyan1;
    @InjectView(R.id.daishangjia_1)
    TextView daishangjia1;
    @InjectView(R.id.yuyue)
    LinearLayout yuyue;
    @InjectView(R.id.two_update)
    LinearLayout twoUpdate;
    @InjectView(R.id.chufang_paifa)
    LinearLayout chufangPaifa;
    @InjectView(R.id.chufang_yanshou)
    LinearLayout chufangYanshou;
    @InjectView(R.id.zhineng)
    LinearLayout zhineng;
    private Date date;
    /**
     * Holds today's date as yyyy-MM-dd and is rewritten by every date2 call. Callers then append
     * the end-of-day suffix, so date2 must run before each append, or the suffix would pile up on
     * the previous value.
     */
    private String DAY_TIME;
    private Calendar cal,cal3;
    private int year,year3;
    private int month,month3;
    private int day,day3;
    User user;
    private String id_cards;
    private String dates = "0";
    private int datess1 = 0;
    private int datess2 = 0;
    /**
     * Running totals shared by getHerbs and getWestern. Both callbacks only add to them, so every
     * range load sets them back to zero first.
     */
    private int status1 = 0;
    private int status2 = 0;
    private int status3 = 0;
    @InjectView(R.id.today_one)
    TextView todayOne;
    @InjectView(R.id.today_yes)
    TextView todayYes;
    @InjectView(R.id.today_week)
    TextView todayWeek;
    @InjectView(R.id.count)
    LinearLayout countLayout;//待处理医嘱数量layout
    @InjectView(R.id.count_tv)
    TextView countTV;//待处理医嘱数量textView
    /**
     * Appended to both ends of a range, so a range starts at the last second of its start day and
     * ends at the last second of its end day.
     */
    private String days = " 23:59:59";
    @InjectView(R.id.xiaoxinum)
    LinearLayout xiaoxinum;
    @InjectView(R.id.xiaoxinum_tv)
    TextView xiaoxinum_tv;
    @InjectView(R.id.ware_purchase)
    LinearLayout ware_purchase;

    public HomepageFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        ButterKnife.inject(this, view);
        user = DBService.getUser();
        getDate();
        status1 = 0;
        status2 = 0;
        status3 = 0;
        // The default range matches the first button. date2(1) gives yesterday and resets DAY_TIME
        // to today. After the suffix is added, the range runs from the last second of yesterday to
        // the last second of today, which covers exactly today.
        String dates1 = date2(1);
        DAY_TIME = DAY_TIME + days;
        dates1 = dates1 + days;
        getHerbs(dates1, DAY_TIME);

        initMessageNumber();

        todayOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status1 = 0;
                status2 = 0;
                status3 = 0;
                String dates1 = date2(1);
                DAY_TIME = DAY_TIME + days;
                dates1 = dates1 + days;
                getHerbs(dates1, DAY_TIME);
                // The tapped button gets the highlight colour and the other two are reset to
                // white.
                todayOne.setBackgroundColor(Color.parseColor("#FDE4D5"));
                todayYes.setBackgroundColor(Color.parseColor("#FFFFFF"));
                todayWeek.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });
        todayYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status1 = 0;
                status2 = 0;
                status3 = 0;
                String dates1 = date2(1);
                // The range for this button is yesterday. date2(2) is the start and date2(1) the
                // end, which gives the last second of two days ago to the last second of
                // yesterday. DAY_TIME is not used here.
                String dates2 = date2(2);
                dates1 = dates1 + days;
                dates2 = dates2 + days;
                getHerbs(dates2, dates1);


                todayOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                todayYes.setBackgroundColor(Color.parseColor("#FDE4D5"));
                todayWeek.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });
        todayWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status1 = 0;
                status2 = 0;
                status3 = 0;
                // The start is the last second of the seventh day back and the end is the last
                // second of today. The window therefore covers the seven days ending today.
                String dates1 = date2(7);
                DAY_TIME = DAY_TIME + days;
                dates1 = dates1 + days;
                getHerbs(dates1, DAY_TIME);

                todayOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                todayYes.setBackgroundColor(Color.parseColor("#FFFFFF"));
                todayWeek.setBackgroundColor(Color.parseColor("#FDE4D5"));
            }
        });

        return view;
    }

    /**
     * 初始化询问医生消息条数
     */
    private void initMessageNumber() {

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    // The badge is shown only when "count" is present and above zero, and it shows
                    // the raw string, so a count of 3 shows "3". A count of 0 or a missing key
                    // hides the badge. A count that is not numeric throws, the exception is
                    // caught, and the badge keeps its previous state.
                    JSONObject jsonObject1 = JSONObject.parseObject(callBackObjs);
                    if (jsonObject1.containsKey("count")) {
                        if (Integer.valueOf(jsonObject1.getString("count")) > 0) {
                            xiaoxinum.setVisibility(View.VISIBLE);
                            xiaoxinum_tv.setText(jsonObject1.getString("count"));
                        }else {
                            xiaoxinum.setVisibility(View.GONE);
                        }
                    }else {
                        xiaoxinum.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doAfterError(int code, String desc) {
                // The view may already be destroyed, with its fields nulled by reset, by the time
                // the error arrives.
                if (xiaoxinum == null) return;
                xiaoxinum.setVisibility(View.GONE);
            }
        }, "http://203.0.113.26:8090/api/app/notice/patCount", null);
    }

    /**
     * 获取当前时间
     */
    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        // cal3 refers to the same Calendar object as cal, not a copy.
        cal3 = cal;
        year3 = year;
        month3 = month;
        day3 = day;
    }

    /**
     * 获取前n天日期、不包括今日
     */
    public String date2(int day) {
        // Formats the current time and the time n days earlier as yyyy-MM-dd in the default time
        // zone, so n = 1 gives yesterday. The parameter hides the field day. As a side effect,
        // date and DAY_TIME are reset to the current time, and the range handlers rely on this.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date(System.currentTimeMillis());
        DAY_TIME = sdf.format(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -day);
        return sdf.format(calendar.getTime());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields. Callbacks that arrive afterwards check for null before
        // touching views.
        ButterKnife.reset(this);
    }

    private void getHerbs(String dates1, String dates2) {
        user = DBService.getUser();
        id_cards = user.getIdCard();
        Map<String, String> map = new HashMap<>();
        map.put("startTime", dates1);
        map.put("endTime", dates2);
        // This request sends type 2. getWestern sends type 1 for the same range, and the counters
        // end up holding the sum of both replies.
        map.put("type", "2");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String status = jsonObject1.getString("status");
                                int num = jsonObject1.getInt("num");
                                // Each array item carries a status string and a num, and items
                                // with any other status are skipped. For example, the items {110,
                                // 4} and {20, 2} add 4 to status1 and 2 to status3.
                                if (status.equals("110")) {
                                    status1 = status1 + num;
                                } else if (status.equals("120")) {
                                    status2 = status2 + num;
                                } else if (status.equals("20")) {
                                    status3 = status3 + num;
                                }
                            }
                        }
                        // Making the second request only here ensures the type 1 totals are added
                        // on top of the complete type 2 totals before they are shown. A null body
                        // or a JSON error stops the chain, and the labels keep their previous
                        // values.
                        getWestern(dates1, dates2);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                // On failure the type 1 request is never sent, so the labels are not updated.
                Toast.makeText(getActivity(), desc,Toast.LENGTH_SHORT).show();

            }
        }, "http://203.0.113.26:8090/api/share/prescriptions/enterCountByTime", map);

    }

    @OnClick({R.id.zhineng, R.id.chufang_paifa, R.id.chufang_yanshou, R.id.yuyue, R.id.ware_purchase, R.id.xufang_peisong,R.id.order_search, R.id.xiaoxi, R.id.stock_management})
    public void onClick(View view) {
        // Opens the screen that matches the tapped tile's id, with the hosting activity as the
        // context.
        switch (view.getId()) {
            case R.id.xiaoxi://询问医生消息
                Intent intent6 = new Intent(getActivity(), My_informationActivity.class);
                startActivity(intent6);
                break;
            case R.id.yuyue://预约审批
                Intent intent = new Intent(getActivity(), Approval_appointment_Activity.class);
                startActivity(intent);
                break;
            case R.id.chufang_paifa://处方排发
                Intent intent2 = new Intent(getActivity(), Herbal_medicine_Activity.class);
                startActivity(intent2);
                break;
            case R.id.chufang_yanshou://处方验收
                Intent intent3 = new Intent(getActivity(), Acceptance_prescription_Activity.class);
                startActivity(intent3);
                break;
            case R.id.zhineng://智能审方
                Intent intent4 = new Intent(getActivity(), Doctor_smarkActivity.class);
                startActivity(intent4);
                break;
            case R.id.xufang_peisong://续方配送
                Intent intent5 = new Intent(getActivity(), XuFangDeliveryActivity.class);
                startActivity(intent5);
                break;
            case R.id.order_search:
                Intent intent7=new Intent(getActivity(), OrderSearchActivity.class);
                startActivity(intent7);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both of these refresh on every resume. The range totals load only in onCreateView and
        // when a range button is tapped.
        getCount();
        initMessageNumber();
    }

    /**
     * 获取待处理医嘱数量
     */
    private void getCount() {
        user = DBService.getUser();
        id_cards = user.getIdCard();

        // The count is hidden and set to zero before the request, so an old value never remains
        // visible. It reappears only when the reply holds a count above zero.
        countLayout.setVisibility(View.GONE);
        countTV.setText("0");

        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        // With REQUEST_FAILED_READ_CACHE, OkGo tries the network first and, if that fails, uses
        // the response cached under the key "orderCount".
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterSuccess(String callBackObjs) {

                JSONObject jsonObject = JSONObject.parseObject(callBackObjs);
                // getIntValue returns 0 when "count" is absent, which keeps the layout hidden.
                int count = jsonObject.getIntValue("count");

                // The fields are null once the view has been destroyed and reset has run.
                if (countLayout == null) return;
                if (count > 0) {
                    countLayout.setVisibility(View.VISIBLE);
                    countTV.setText(String.valueOf(count));
                }
            }
        }, "http://203.0.113.26:8090/api/pd/order/count", map, CacheMode.REQUEST_FAILED_READ_CACHE, "orderCount", null);
    }

    private void getWestern(String dates1, String dates2) {
        user = DBService.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("startTime", dates1);
        map.put("endTime", dates2);
        // This request sends type 1 for the same bounds that getHerbs used.
        map.put("type", "1");

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String status = jsonObject1.getString("status");
                                int num = jsonObject1.getInt("num");
                                if (status.equals("110")) {
                                    status1 = status1 + num;
                                } else if (status.equals("120")) {
                                    status2 = status2 + num;
                                } else if (status.equals("190")) {
                                    status1 = status1 + num;
                                } else if (status.equals("20")) {
                                    status3 = status3 + num;
                                }
                            }
                        }

                        // The labels are written only here, after both replies: daifa1 shows
                        // status3, daiyan1 shows status1 and daishangjia1 shows status2. The null
                        // check covers a view that was destroyed while the requests were in
                        // flight.
                        if (daifa1 == null) return;
                        daifa1.setText("" + status3);
                        daiyan1.setText("" + status1);
                        daishangjia1.setText("" + status2);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                // An error here leaves the type 2 totals in the counters but shows nothing new on
                // the labels.
                Toast.makeText(getActivity(), desc,Toast.LENGTH_SHORT).show();

            }
        }, "http://203.0.113.26:8090/api/share/prescriptions/enterCountByTime", map);

    }
}

/*
 * Shows a doctor's home page where three tabs (today, yesterday, past week) pick a time window,
 * two chained server procedure calls count prescriptions by status for that window, and a set of
 * tiles opens other screens. onResume and each tab click zero the shared counters status1–status3,
 * build two 'yyyy-MM-dd 23:59:59' bounds through date2, and call getHerbs. getHerbs adds its
 * counts and, only after a parsed success, calls getWestern, which adds its own counts and writes
 * the totals to the views. date2 must run before the suffix is appended, because it resets
 * DAY_TIME to the bare date.
 */
package cn.zalverix.app.activity.doctor.index_xin;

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
import cn.zalverix.app.activity.doctor.acceptance_prescription.Acceptance_prescription_Activity;
import cn.zalverix.app.activity.doctor.appointment.Approval_appointment_Activity;
import cn.zalverix.app.activity.doctor.doctor_smark.Doctor_smarkActivity;
import cn.zalverix.app.activity.doctor.herbal.Herbal_medicine_Activity;
import cn.zalverix.app.activity.doctor.my.My_informationActivity;
import cn.zalverix.app.activity.doctor.purchase.activity.PurchaseAct;
import cn.zalverix.app.activity.doctor.storageroom.storagerQueryActivity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.service.http.okgo.GoService;
import cn.zalverix.app.util.box.MyStringCallBack;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomepageFragment extends Fragment {
    private int roleType;
    /**
     * Filled from the current date by getDate; month is 0-based, as Calendar returns it.
     */
    private int year, month, day;
    private Calendar cal;
    private String id_cards;
    /**
     * Set equal to year/month/day by getDate; cal3 refers to the same Calendar object as cal, not
     * a copy.
     */
    private int year3, month3, day3;
    private Calendar cal3;
    /**
     * Reloaded from DBService in onCreateView and at the start of each query, so id_cards follows
     * the user currently stored.
     */
    User user;



    private String dates ="0";
    /**
     * date2 resets this to today's bare 'yyyy-MM-dd' and callers then append days, so each use
     * carries exactly one ' 23:59:59' suffix.
     */
    private String DAY_TIME;
    /**
     * The moment captured by the most recent date2 call.
     */
    private Date date;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        ButterKnife.inject(this, view);
        user = DBService.getUser();
        String pname = user.getName();
        getDate();
         String aa = date2(1);


         // No query runs here; the first one comes from onResume, which follows onCreateView in
         // the fragment lifecycle.
         DAY_TIME = DAY_TIME + days;
       String d_days = aa +days;

        todayOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counters are zeroed first because getHerbs and getWestern only add to them;
                // without this, every click would pile the new counts on top of the previous
                // totals.
                status1=0;
                status2=0;
                status3=0;
                 String aa = date2(1);
                // date2(1) returned yesterday, so the query gets today at 23:59:59 as its first
                // bound and yesterday at 23:59:59 as its second.
                DAY_TIME =DAY_TIME + days;
                 String d_days = aa +days;
                 getHerbs(DAY_TIME,d_days);
                 // Each handler sets all three tab colors, so only the chosen tab stays
                 // highlighted.
                 todayOne.setBackgroundColor(Color.parseColor("#FDE4D5"));
                 todayYes.setBackgroundColor(Color.parseColor("#FFFFFF"));
                 todayWeek.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });

        todayYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status1=0;
                status2=0;
                status3=0;
                // Both bounds move back: yesterday and the day before, each ending at 23:59:59;
                // DAY_TIME is reset by these calls but is not used here.
                String AA = date2(1);
                String BB = date2(2);
                String AA_D = AA + days;
                String BB_D = BB + days;
               getHerbs(AA_D,BB_D);
                todayOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                todayYes.setBackgroundColor(Color.parseColor("#FDE4D5"));
                todayWeek.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });

        todayWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status1=0;
                status2=0;
                status3=0;
                 // date2(7) gives the date seven days back, so the second bound is that day at
                 // 23:59:59 and the first is today at 23:59:59.
                 String aa = date2(7);

                 DAY_TIME =DAY_TIME + days;
                 String d_days = aa +days;
                 getHerbs(DAY_TIME,d_days);
                todayOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                todayYes.setBackgroundColor(Color.parseColor("#FFFFFF"));
                todayWeek.setBackgroundColor(Color.parseColor("#FDE4D5"));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Repeats the today tab's query on every resume, so the counters refresh when the user
        // returns from a screen opened by onClick.
        super.onResume();
        String aa = date2(1);


        DAY_TIME = DAY_TIME + days;
        String d_days = aa +days;

        status1=0;
        status2=0;
        status3=0;
        getHerbs(DAY_TIME,d_days);
        todayOne.setBackgroundColor(Color.parseColor("#FDE4D5"));
        todayYes.setBackgroundColor(Color.parseColor("#FFFFFF"));
        todayWeek.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    private void getDate() {

        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        cal3 = cal;
        year3 = year;
        month3 = month;
        day3 = day;
    }

    /**
     * Returns the date 'dates' days before now as 'yyyy-MM-dd'; for example, 7 gives the day a
     * week back. It also sets date to now and DAY_TIME to today's bare date, and callers rely on
     * that. The parameter hides the String field of the same name.
     */
    public String date2 (int dates){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
         date = new Date(System.currentTimeMillis());
         DAY_TIME = df.format(date);

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The count is negated so a positive value moves backwards; Calendar rolls across month
        // and year boundaries, so one day before the first of a month is the last day of the
        // previous month.
        c.add(Calendar.DAY_OF_MONTH, -dates);

        return df.format(c.getTime());
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // reset clears the injected views, which is why getWestern checks daifa1 for null before
        // writing.
        ButterKnife.reset(this);
    }

    /**
     * Injected by ButterKnife in onCreateView and cleared in onDestroyView, so these are null
     * outside that span.
     */
    @InjectView(R.id.xiaoxi)
    LinearLayout xiaoxi;
    @InjectView(R.id.today_one)
    TextView todayOne;
    @InjectView(R.id.today_yes)
    TextView todayYes;
    @InjectView(R.id.today_week)
    TextView todayWeek;
    /**
     * These three labels show status3, status1 and status2 in that order.
     */
    @InjectView(R.id.daifa_1)
    TextView daifa1;
    @InjectView(R.id.daiyan_1)
    TextView daiyan1;
    @InjectView(R.id.daishangjia_1)
    TextView daishangjia1;
    @InjectView(R.id.yuyue)
    LinearLayout yuyue;
    @InjectView(R.id.chufang_paifa)
    LinearLayout chufangPaifa;
    @InjectView(R.id.chufang_yanshou)
    LinearLayout chufangYanshou;
    @InjectView(R.id.procurement)
    LinearLayout procurement;
    @InjectView(R.id.stock_management)
    LinearLayout stockManagement;
    @InjectView(R.id.zhineng)
    LinearLayout zhineng;


    private int datess1 = 0;
    private int datess2 = 0;
    /**
     * Running totals shared by both queries: status1 takes 110 from both calls and 190 from
     * getWestern, status2 takes 120, and status3 takes 20.
     */
    private  int status1=0;
    private  int status2 =0;
    private  int status3 =0;

    /**
     * Appended to each yyyy-MM-dd date to form the end-of-day bounds sent to the server.
     */
    private String days =" 23:59:59";

    /**
     * Posts procedure R2018026 with the two bounds, adds the per-status counts into the shared
     * totals, then chains to getWestern with the same bounds; the views update only at the end of
     * that second call.
     */
    private void getHerbs(String dayss1, String D_date) {
        user = DBService.getUser();
        id_cards = user.getIdCard();

        // The cache key holds the procedure code and both bounds, while the 'p' parameter also
        // carries the user's ID card number. With REQUEST_FAILED_READ_CACHE, OkGo tries the
        // network first and falls back to the cached response on failure.
        PostRequest<String> postRequest = GoService.getInstance()
                .postGoRequest(getActivity(), "http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.REQUEST_FAILED_READ_CACHE, "prescription_list" + "R2018026" + "|" + dayss1 + "|" + D_date);
        postRequest.params("p", "R2018026" + "|" + id_cards + "|" + dayss1+"|"+D_date).execute(new MyStringCallBack() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.v("ok_4", response.body());
                        String info = response.body();
                        try {
                            // 'results' is read as a string and then parsed as an array; a missing
                            // key or a malformed array throws JSONException, which skips
                            // getWestern and leaves the displayed counts unchanged.
                            String result1 = new JSONObject(info).getString("results");//获得{}
                            JSONArray jsonArray = new JSONArray(result1);//获得arry
                            Log.d("D_4", String.valueOf(jsonArray));
                            if (jsonArray.length() > 0){
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String states = jsonObject1.getString("status");
                                    int nums =  jsonObject1.getInt("num");
                                    // Status values other than these are ignored.
                                    if(states.equals("110")){
                                        status1 = status1 + nums;
                                    }else if(states.equals("120")){
                                        status2 =  status2 +  nums;
                                    }else if (states.equals("20")){
                                        status3 = status3 +  nums;
                                    }
                                }
                            }

                         // Reached only after the response parsed without error, so the second
                         // query never starts when this one fails.
                         getWestern(dayss1,D_date);

                      } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.v("okgo_m_4", "cache");
                        // A cached response is handled exactly like a fresh one, including the
                        // chain to getWestern.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));
                        // The toast appears only while the fragment is attached to an activity; an
                        // error after detaching is only logged.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), response.getException().getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }

    /**
     * Same request and parsing as getHerbs, but with procedure R2018027 and an extra mapping of
     * 190 into status1. Example: if getHerbs counted 110→3 and 20→2, and this call returns 190→1
     * and 120→4, the views show 2, 4 and 4 for daifa1, daiyan1 and daishangjia1.
     */
    private void getWestern(String dayss2, String D_date) {
        user = DBService.getUser();
        id_cards = user.getIdCard();

        PostRequest<String> postRequest = GoService.getInstance()
                .postGoRequest(getActivity(), "http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.REQUEST_FAILED_READ_CACHE, "prescription_list" + "R2018027" + "|" + dayss2 + "|" + D_date);
        postRequest.params("p", "R2018027" + "|" + id_cards + "|" + dayss2+"|"+D_date).execute(new MyStringCallBack() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.v("ok_4", response.body());
                        String info = response.body();
                        try {
                            String result1 = new JSONObject(info).getString("results");//获得{}
                            JSONArray jsonArray = new JSONArray(result1);//获得arry
                            Log.d("D_4", String.valueOf(jsonArray));
                            if (jsonArray.length() > 0){
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String states = jsonObject1.getString("status");
                                    int nums =  jsonObject1.getInt("num");
                                    if(states.equals("110")){
                                        status1 = status1 +  nums;
                                    }else if(states.equals("120")){
                                        status2 =  status2  + nums;
                                    }else if (states.equals("190")){
                                        status1 =  status1  + nums;
                                    }else if (states.equals("20")){
                                        status3 = status3 + nums;
                                    }
                                }
                            }
                           // Stops if onDestroyView has cleared the views; the counters have
                           // already been updated by this point.
                           if (daifa1 == null) return;
                           daifa1.setText(status3+"");//待发
                            daiyan1.setText(status1+"");//待提交 已提交
                           daishangjia1.setText(status2+"");//待上架
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.v("okgo_m_4", "cache");
                        onSuccess(response);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), response.getException().getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }


    /**
     * Bound by ButterKnife to the seven tiles, each opening its own screen: procurement through
     * PurchaseAct.start with the context, the others through an explicit Intent.
     */
    @OnClick({R.id.xiaoxi, R.id.yuyue, R.id.chufang_paifa, R.id.chufang_yanshou, R.id.procurement, R.id.stock_management
    ,R.id.zhineng})
    public void onClick(View view) {
        Intent intent ;
        switch (view.getId()) {
            case R.id.xiaoxi:
                intent = new Intent(getActivity(), My_informationActivity.class);
                startActivity(intent);
                break;
            case R.id.yuyue:
                intent = new Intent(getActivity(), Approval_appointment_Activity.class);
                startActivity(intent);
                break;
            case R.id.chufang_paifa:
                intent = new Intent(getActivity(), Herbal_medicine_Activity.class);
                startActivity(intent);
                break;
            case R.id.chufang_yanshou:
                intent = new Intent(getActivity(), Acceptance_prescription_Activity.class);
                startActivity(intent);
                break;
            case R.id.procurement:
                PurchaseAct.start(getContext());
                break;
            case R.id.stock_management:
                intent = new Intent(getActivity(), storagerQueryActivity.class);
                startActivity(intent);
                break;
            case R.id.zhineng:
                intent = new Intent(getActivity(), Doctor_smarkActivity.class);
                startActivity(intent);
                break;
        }

    }
}

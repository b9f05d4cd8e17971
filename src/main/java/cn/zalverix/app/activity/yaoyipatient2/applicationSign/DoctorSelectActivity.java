/*
 * Lists the doctors of one hospital page by page, and lets the user search them and apply to sign
 * with one. onCreate binds the views, hands the shared doctors list to DoctorAdapter and starts
 * the first page load. The search view, the keyboard search action and scrolling to the bottom all
 * go back through initData, which builds the query from pageIndex, the hospital id and any typed
 * keywords. Its success callback rewrites doctors in place and notifies the adapter. Row actions
 * come back through iDoctorDao to either post a sign application or open
 * DoctorSelectDetailActivity.
 */
package cn.zalverix.app.activity.yaoyipatient2.applicationSign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.indexYaoyi2.Yaoyi2Activity;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.adapter.DoctorAdapter;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.bean.Doctor;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.bean.Hospital;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.dao.IDoctorDao;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorSelectActivity extends BaseActivity {
    @InjectView(R.id.rlv_doctor)
    RecyclerView rlv_doctor;
    @InjectView(R.id.search)
    LinearLayout search;
    @InjectView(R.id.auto_search)
    AutoCompleteTextView auto_search;
    private DoctorAdapter doctorAdapter;
    private Hospital hospital;
    private Boolean isHaveData = true;
    /**
     * Row callbacks handed to DoctorAdapter. Signing posts the application straight from the list,
     * while details passes the Doctor as a serializable extra under "doctor", the key
     * DoctorSelectDetailActivity reads back.
     */
    private IDoctorDao iDoctorDao = new IDoctorDao() {
        @Override
        public void goSign(Doctor doctor) {
            patSignCreate(doctor);
        }

        @Override
        public void goDetail(Doctor doctor) {
            Intent intent = new Intent(DoctorSelectActivity.this,DoctorSelectDetailActivity.class);
            intent.putExtra("doctor",doctor);
            startActivity(intent);
        }
    };
    /**
     * The adapter holds this same list instance, so it is only cleared and appended in place;
     * assigning a new list would detach the adapter from the data.
     */
    private List<Doctor> doctors = new ArrayList<>();
    /**
     * One-based page number sent with each fetch; the value 1 also tells the success callback to
     * drop earlier results before adding new ones.
     */
    private Integer pageIndex = 1;

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so one debounce window is shared by every instance of this activity.
     */
    private static long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_select);
        ButterKnife.inject(this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlv_doctor.setLayoutManager(linearLayoutManager);
        doctorAdapter = new DoctorAdapter(doctors, this, iDoctorDao);
        rlv_doctor.setAdapter(doctorAdapter);

        // initData calls hospital.getId() without a check, so the launching Intent must carry a
        // Hospital under "hospital".
        hospital = (Hospital) getIntent().getSerializableExtra("hospital");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting to page 1 without clearing leaves the old rows visible until the
                // response arrives, when the success callback clears them because pageIndex is 1.
                if(isClickAllowed()){
                    isHaveData = true;
                    pageIndex = 1;
                    initData(hospital);
                }
            }
        });
        initData(hospital);
        /*
         * 加载下一页数据
         */
        rlv_doctor.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == recyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires once scrolling stops with the final row visible: with 20 rows, a last
                    // visible position of 19 meets 19 >= 20 - 1, so the next page is requested. An
                    // empty list gives -1 on both sides, which also passes.
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1) {
                        pageIndex++;
                        initData(hospital);
                    }
                }
            }
        });

        auto_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard search action is consumed; other actions return false and keep
                // their default handling. Unlike the search view path, the list is emptied at
                // once.
                if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                    isHaveData = true;
                    doctors.clear();
                    doctorAdapter.notifyDataSetChanged();
                    pageIndex = 1;
                    initData(hospital);
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * back is the only id handled, and the injector binds only that view to this method.
     */
    @OnClick({R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initData(Hospital hospital) {
        Map<String,String> map = new HashMap<>();
        map.put("pageIdex",String.valueOf(pageIndex));
        map.put("orgId",hospital.getId());
        // Keywords are added only for non-empty text, so an empty box fetches the hospital's
        // unfiltered list.
        if(auto_search.getText().toString()!=null && !"".equals(auto_search.getText().toString())){
            map.put("keywords",auto_search.getText().toString());
        }
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // On failure the rows stay as they were; the adapter is refreshed and the dialog
                // dismissed.
                doctorAdapter.notifyDataSetChanged();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                try{
                    JSONArray jsonArray = JSONArray.parseArray(callBackObjs);
                    if(jsonArray.size() <= 0){
                        isHaveData = false;
                    }
                    // pageIndex is read when the response arrives, not when the request was sent.
                    if(pageIndex==1){
                        doctors.clear();
                    }
                    for (int i = 0; i <jsonArray.size() ; i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        Doctor doctor = new Doctor();
                        doctor.setHospitalName(hospital.getName());
                        doctor.setId(jsonObject1.getString("id"));
                        doctor.setKeshi(jsonObject1.getString("departmentName"));
                        doctor.setName(jsonObject1.getString("name"));
                        // Skills stays unset when the key is absent or holds the text "null", so
                        // neither case copies that word into the Doctor.
                        if(jsonObject1.containsKey("skills") && !"null".equals(jsonObject1.getString("skills"))){
                            doctor.setSkills(jsonObject1.getString("skills"));
                        }
                        doctor.setZhiwei(jsonObject1.getString("title"));
                        doctor.setUrl(jsonObject1.getString("headImg"));
                        doctors.add(doctor);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                doctorAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        },"http://203.0.113.26:8090/api/his/doctorInfo/page",map);
    }


    /**
     * Posts a sign application with the doctor id both in the path and in the JSON body. On
     * success it shows a toast and opens Yaoyi2Activity with FLAG_ACTIVITY_CLEAR_TOP, which
     * removes the activities above an existing instance of it in the task.
     */
    private void patSignCreate(Doctor doctor){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("doctorId",doctor.getId());
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String info) {
                super.doAfterSuccess(info);
                ToastUtil.show(DoctorSelectActivity.this,"申请成功");
                Intent intent = new Intent(DoctorSelectActivity.this,Yaoyi2Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }, "http://203.0.113.26:8090/api/his/signPatientApply/"+doctor.getId(),jsonObject);
    }

    /**
     * Returns true only when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call,
     * and records every call, including rejected ones. After an accepted tap at 5000 ms, a tap at
     * 5600 is rejected (gap 600), 6400 is rejected (gap 800 from 5600), and 7500 is allowed (gap
     * 1100). Steady tapping under a second apart keeps it blocked.
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}

/*
 * Shows the inspection reports for one identity card as a list and opens a detail screen for the
 * tapped one. onCreate picks the card number from the logged-in user or the launching intent,
 * wires the list to ListAdapter and calls getMyInspectionReport. That method clears two lists,
 * sends one request through WebGetManager and, on success, parses a JSON array into one summary
 * entry and one detail entry per element. The adapter draws rows from the summary list and hands
 * the detail entry at the same position to MyInspectionReportDetailActivity as a Serializable
 * extra. The two lists are the state that the request callback and the adapter share.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyReport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyInspectionReport;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyInspectionReportDetail;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.DateUtils;
import cn.zalverix.app.util.LoginConflictUtil;

import com.lzy.okgo.cache.CacheMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的检查报告的页面
 */

public class MyInspectionReportActivity extends BaseActivity {

    /**
     * Created in onCreate only when a card number is present, and assigned before the request is
     * sent, because the success callback calls notifyDataSetChanged on it.
     */
    ListAdapter adapter;
    @InjectView(R.id.ls_myInspectionReport)
    ListView lsMyInspectionReport;
    private User user;

    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private int Year = calendar.get(Calendar.YEAR);
    private int month = calendar.get(Calendar.MONTH);
    private int day = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Summary rows, one per element of the last parsed response; getCount and getView read from
     * here.
     */
    private List<MyInspectionReport> myInspectionReports=new ArrayList<>();
    /**
     * Detail entries are filled in the same loop iteration as the summary entry, so after a
     * completed parse index i here belongs to row i of the list; the row click handlers rely on
     * that pairing.
     */
    private List<MyInspectionReportDetail> myInspectionReportDetails=new ArrayList<>();
    /**
     * Starts empty, so an account that is neither a patient nor a hospital account leaves it blank
     * and skips loading.
     */
    private String patIdCard="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inspection_report);
        ButterKnife.inject(this);
        user=DBService.getUser();
        // A patient account views its own reports, and a hospital account views the patient whose
        // card number came as the "patIdCard" extra. If that extra is missing, getStringExtra
        // returns null, isBlank(null) is true, and the screen stays empty with no request sent.
        if (user.isPatientAcct()){
            patIdCard=user.getIdCard();
        }else if (user.isHospitalAcct()){
            patIdCard=getIntent().getStringExtra("patIdCard");
        }
        if (!StringUtils.isBlank(patIdCard)){
            // The adapter must be set before getMyInspectionReport runs, because the success
            // callback notifies it.
            adapter=new ListAdapter(this);
            lsMyInspectionReport.setAdapter(adapter);
            lsMyInspectionReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
            getMyInspectionReport();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the check repeats each time the user comes back from the detail
        // screen.
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    /**
     * Bound to the back button by the view injector; the switch does nothing for any other id.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Clears both lists first so a reload never appends to old rows, then shows the progress
     * dialog. It sends dicConvert=true and the card number with caching turned off, so every call
     * goes to the server.
     */
    private void getMyInspectionReport(){
        myInspectionReportDetails.clear();
        myInspectionReports.clear();
        showDialog();
        Map<String,String> map=new HashMap<>();
        map.put("dicConvert","true");
        map.put("identityCardValue",patIdCard);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null body adds nothing but still reaches cancelDialog below.
                if (callBackObjs!=null){
                    Log.v("ok_4",callBackObjs.toString());
                    try {
                        String info=callBackObjs;
                        // The body must be a JSON array. Any parse or field error is caught below,
                        // and the dialog still closes.
                        JSONArray jsonArray=new JSONArray(info);
                        if (jsonArray.length()>0){
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject=jsonArray.getJSONObject(i);
                                MyInspectionReport myInspectionReport=new MyInspectionReport();
                                MyInspectionReportDetail myInspectionReportDetail=new MyInspectionReportDetail();
                                // opt returns null only for an absent key, so each field falls
                                // back to an empty string when it is missing; a key that is
                                // present with a JSON null still passes this check. diagNo feeds
                                // both objects.
                                if(jsonObject.opt("diagNo")!=null){
                                    myInspectionReport.setCode(jsonObject.getString("diagNo"));
                                    myInspectionReportDetail.setCode(jsonObject.getString("diagNo"));
                                }else {
                                    myInspectionReport.setCode("");
                                    myInspectionReportDetail.setCode("");
                                }
                                // orgName serves as the summary's department label here and as the
                                // detail's hospital name further down.
                                if(jsonObject.opt("orgName")!=null){
                                    myInspectionReport.setDepartment(jsonObject.getString("orgName"));
                                }else {
                                    myInspectionReport.setDepartment("");
                                }
                                if(jsonObject.opt("checkApplyDepartName")!=null){
                                    myInspectionReportDetail.setDepartmentName(jsonObject.getString("checkApplyDepartName"));
                                }else {
                                    myInspectionReportDetail.setDepartmentName("");
                                }
                                if(jsonObject.opt("reportDoctName")!=null){
                                    myInspectionReport.setDoctor(jsonObject.getString("reportDoctName"));
                                    myInspectionReportDetail.setReportDoctor(jsonObject.getString("reportDoctName"));
                                }else {
                                    myInspectionReport.setDoctor("");
                                    myInspectionReportDetail.setReportDoctor("");
                                }
                                // businessTime is parsed and formatted again through DateUtils
                                // with the pattern yyyy-MM-dd HH:mm:ss. That one result fills the
                                // summary time and both detail time fields.
                                if(jsonObject.opt("businessTime")!=null){
                                    String date=DateUtils.DateToString( DateUtils.stempToDate1(jsonObject.getString("businessTime"),"yyyy-MM-dd HH:mm:ss" ),"yyyy-MM-dd HH:mm:ss");
                                    myInspectionReport.setTime(date);
                                    myInspectionReportDetail.setReportTime(date);
                                    myInspectionReportDetail.setTime(date);
                                }else {
                                    myInspectionReport.setTime("");
                                    myInspectionReportDetail.setReportTime("");
                                    myInspectionReportDetail.setTime("");
                                }
                                // The summary entry is added before the remaining detail fields
                                // are read; the detail entry joins its list at the end of the same
                                // iteration.
                                myInspectionReports.add(myInspectionReport);
                                if(jsonObject.opt("auditDoctName")!=null){
                                    myInspectionReportDetail.setCheckDoctor(jsonObject.getString("auditDoctName"));
                                }else {
                                    myInspectionReportDetail.setCheckDoctor("");
                                }
                                if(jsonObject.opt("orgName")!=null){
                                    myInspectionReportDetail.setHospitalName(jsonObject.getString("orgName"));
                                }else {
                                    myInspectionReportDetail.setHospitalName("");
                                }
                                if(jsonObject.opt("checkProjCategoryName")!=null){
                                    myInspectionReportDetail.setJcxm(jsonObject.getString("checkProjCategoryName"));
                                }else {
                                    myInspectionReportDetail.setJcxm("");
                                }
                                if(jsonObject.opt("checkResObj")!=null){
                                    myInspectionReportDetail.setKgsj(jsonObject.getString("checkResObj"));
                                }else {
                                    myInspectionReportDetail.setKgsj("");
                                }
                                if(jsonObject.opt("checkResSub")!=null){
                                    myInspectionReportDetail.setZgts(jsonObject.getString("checkResSub"));
                                }else {
                                    myInspectionReportDetail.setZgts("");
                                }
                                if(jsonObject.opt("reportClinialDiag")!=null){
                                    myInspectionReportDetail.setLczd(jsonObject.getString("reportClinialDiag"));
                                }else {
                                    myInspectionReportDetail.setLczd("");
                                }
                                if(jsonObject.opt("patNo")!=null){
                                    myInspectionReportDetail.setJiCode(jsonObject.getString("patNo"));
                                }else {
                                    myInspectionReportDetail.setJiCode("");
                                }
                                myInspectionReportDetails.add(myInspectionReportDetail);
                            }
                        }
                        // Also runs for an empty array, which leaves getCount at zero and the list
                        // blank.
                        adapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Reached after every success callback, whether or not parsing worked.
                cancelDialog();
            }
        }, "http://203.0.113.1:8090/api/medicalCaseRecord/checkRec", map, CacheMode.NO_CACHE,"medicalCaseRecordCheckRec",true);




    }

    /**
     * Row count and content come straight from the activity's lists, so it should be notified only
     * after both lists are filled.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(FragmentActivity activity) {

        }

        @Override
        public int getCount() {
            return myInspectionReports.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and fills it from the summary entry at position.
            View view = LayoutInflater.from(MyInspectionReportActivity.this).inflate(R.layout.my_inspection_report_item, null, false);
            ImageView img_myinspectionReport=(ImageView)view. findViewById(R.id.img_myinspectionReport);
            TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            TextView tv_department = (TextView) view.findViewById(R.id.tv_department);
            TextView tv_doctor = (TextView) view.findViewById(R.id.tv_doctor);

            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
            Button button = (Button) view.findViewById(R.id.button);

            tv_code.setText(myInspectionReports.get(position).getCode());
            // The fixed prefixes label the visit time, the medical institution and the report
            // doctor; the institution text is the orgName value.
            tv_time.setText("就诊时间：" + myInspectionReports.get(position).getTime());
            tv_department.setText("医疗机构：" + myInspectionReports.get(position).getDepartment());
            tv_doctor.setText("报告医师：" + myInspectionReports.get(position).getDoctor());


            // Both the row body and its button open the detail screen with the detail entry at the
            // same position; the extra key must match the one MyInspectionReportDetailActivity
            // reads.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(MyInspectionReportActivity.this, MyInspectionReportDetailActivity.class);
                    intent.putExtra("myInspectionReportDetail", (Serializable)myInspectionReportDetails.get(position));
                    startActivity(intent);
                }
            });

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(MyInspectionReportActivity.this, MyInspectionReportDetailActivity.class);
                    intent.putExtra("myInspectionReportDetail", (Serializable)myInspectionReportDetails.get(position));
                    startActivity(intent);
                }
            });

            return view;
        }
    }

}

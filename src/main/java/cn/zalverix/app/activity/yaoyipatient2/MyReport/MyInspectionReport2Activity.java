/*
 * Shows a patient's lab test reports as a list and opens one report's details when a row is
 * tapped. onCreate takes the identity card number from the stored user or, for a hospital account,
 * from the launching intent, then getMyInspectionReport2 requests the reports with it. The success
 * callback parses each JSON record into two parallel lists, a summary row and a detail object, and
 * refreshes ListAdapter. ListAdapter's getView reads both lists by the same position. Both lists
 * are cleared before each request and filled only from the callback.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyReport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import cn.zalverix.app.activity.yaoyipatient2.bean.MyInspectionReport2;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyInspectionReport2Detail;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyInspectionReport2DetailItem;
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

public class MyInspectionReport2Activity extends BaseActivity {

    /**
     * Bound by ButterKnife.inject in onCreate, so it is null before that call.
     */
    @InjectView(R.id.ls_myInspectionReport2)
    ListView ls_myInspectionReport2;


    private User user;
    /**
     * Summary rows shown in the list; index i here matches index i of myInspectionReport2Details,
     * which the click handlers in getView rely on.
     */
    private List<MyInspectionReport2> myInspectionReport2s = new ArrayList<MyInspectionReport2>();
    /**
     * Detail objects handed to the detail screen, each added in the same loop pass as its matching
     * summary row.
     */
    private List<MyInspectionReport2Detail> myInspectionReport2Details = new ArrayList<MyInspectionReport2Detail>();

    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    ListAdapter adapter;


    /**
     * Sent as identityCardValue. It stays empty when the user is neither a patient nor a hospital
     * account, and then no adapter is set and no request is made.
     */
    private String patIdCard = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inspection_report2);
        ButterKnife.inject(this);

        user = DBService.getUser();

        // A patient account views its own reports. A hospital account views the patient whose card
        // number came in the "patIdCard" extra, which is null if the caller did not set it.
        if (user.isPatientAcct()) {

            patIdCard = user.getIdCard();
        } else if (user.isHospitalAcct()) {

            patIdCard = getIntent().getStringExtra("patIdCard");
        }


        // StringUtils.isBlank treats null, empty and whitespace-only the same way. The adapter is
        // created before the request because doAfterSuccess calls notifyDataSetInvalidated on it.
        if (!StringUtils.isBlank(patIdCard)) {

            adapter = new ListAdapter(this);
            ls_myInspectionReport2.setAdapter(adapter);
            ls_myInspectionReport2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                }
            });

            getMyInspectionReport2();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the detail screen, not only when the
        // activity is created.
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
            }
            break;
        }
    }


    /**
     * 查询检验报告
     */


    private void getMyInspectionReport2() {

        // Clearing first makes a repeated call replace the lists instead of appending the same
        // records again.
        myInspectionReport2s.clear();
        myInspectionReport2Details.clear();

        // The dialog is closed in both callbacks. In doAfterSuccess the close comes after the
        // try/catch, so a null body or a parse exception still closes it.
        showDialog();

        Map<String, String> map = new HashMap<>();
        // The map holds only strings, so the flag goes out as the text "true".
        map.put("identityCardValue", patIdCard);
        map.put("dicConvert","true");




        // CacheMode.NO_CACHE tells OkGo not to use its cache for this request, so every call goes
        // to the server.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {


            @Override
            public void doAfterError(int code, String desc) {


                cancelDialog();

            }

            @Override
            public void doAfterSuccess(String s) {


                if (s != null) {
                    try {
                        // The body must be a top-level JSON array. If any record throws, the
                        // records already added stay in the lists, later ones are not read, and
                        // the adapter refresh below is skipped.
                        JSONArray jsonArray = new JSONArray(s.toString());


                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                MyInspectionReport2 myInspectionReport2 = new MyInspectionReport2();
                                MyInspectionReport2Detail myInspectionReport2Detail=new MyInspectionReport2Detail();



                                // JSONObject.opt returns null for an absent key, so a missing
                                // field becomes "" on both objects instead of staying unset. The
                                // same pattern repeats for the fields below.
                                if(jsonObject.opt("diagNo")!=null) {

                                    myInspectionReport2.setCode(jsonObject.getString("diagNo"));
                                    myInspectionReport2Detail.setCode(jsonObject.getString("diagNo"));

                                }else {
                                    myInspectionReport2.setCode("");
                                    myInspectionReport2Detail.setCode("");
                                }

                                if (jsonObject.opt("businessTime") != null) {

                                    String testReportDate = jsonObject.getString("businessTime");

                                    // businessTime is read as a string and passed through
                                    // DateUtils with the pattern yyyy-MM-dd. The resulting text
                                    // feeds setTime on the row and both setCheckTime and setCyTime
                                    // on the detail.
                                    String date = DateUtils.DateToString(DateUtils.stempToDate1(testReportDate, "yyyy-MM-dd"), "yyyy-MM-dd");


                                    myInspectionReport2Detail.setCheckTime(date);
                                    myInspectionReport2.setTime(date);
                                    myInspectionReport2Detail.setCyTime(date);

                                } else {

                                    myInspectionReport2Detail.setCheckTime("");
                                    myInspectionReport2.setTime("");
                                    myInspectionReport2Detail.setCyTime("");


                                }


                                // orgName fills the row's department here and, further down, the
                                // detail's hospital name as well.
                                if(jsonObject.opt("orgName")!=null) {

                                    myInspectionReport2.setDepartment(jsonObject.getString("orgName"));
                                    myInspectionReport2Detail.setDepartment(jsonObject.getString("orgName"));


                                }else {

                                    myInspectionReport2.setDepartment("");
                                    myInspectionReport2Detail.setDepartment("");
                                }
                                if(jsonObject.opt("reportDoctName")!=null) {

                                    myInspectionReport2.setDoctor(jsonObject.getString("reportDoctName"));

                                    myInspectionReport2Detail.setDoctor(jsonObject.getString("reportDoctName"));

                                }else {

                                    myInspectionReport2.setDoctor("");

                                    myInspectionReport2Detail.setDoctor("");

                                }


                                // The audit doctor goes only into the detail; the summary row
                                // shows the report doctor.
                                if(jsonObject.opt("auditDoctName")!=null){

                                    myInspectionReport2Detail.setCheckDoctor(jsonObject.getString("auditDoctName"));



                                }else {

                                    myInspectionReport2Detail.setCheckDoctor("");

                                }

                                if(jsonObject.opt("orgName")!=null){
                                    myInspectionReport2Detail.setHospitalName(jsonObject.getString("orgName"));
                                }else {
                                    myInspectionReport2Detail.setHospitalName("");
                                }
                               // patNo is stored through setJiCode on the detail only.
                               if(jsonObject.opt("patNo")!=null){

                                   myInspectionReport2Detail.setJiCode(jsonObject.getString("patNo"));

                               }else {
                                   myInspectionReport2Detail.setJiCode("");

                               }
                                // A new item list is made for each record but attached only when
                                // testrResIndicates is present. A record without that key leaves
                                // the detail's item list unset rather than empty.
                                List<MyInspectionReport2DetailItem> myInspectionReport2DetailItems=new ArrayList<MyInspectionReport2DetailItem>();
                                if (jsonObject.opt("testrResIndicates") != null) {

                                    JSONArray testrResIndicates = jsonObject.getJSONArray("testrResIndicates");

                                    for(int j=0;j<testrResIndicates.length();j++){


                                        JSONObject jsonObject1=testrResIndicates.getJSONObject(j);

                                        MyInspectionReport2DetailItem  myInspectionReport2DetailItem=new MyInspectionReport2DetailItem();

                                           // Items use has and have no else branch, so an absent
                                           // key leaves that item field untouched instead of
                                           // setting "".
                                           if(jsonObject1.has("testIndexName")){
                                               myInspectionReport2DetailItem.setTestIndexName(jsonObject1.getString("testIndexName"));
                                           }
                                           if(jsonObject1.has("testIndexUint")){

                                               myInspectionReport2DetailItem.setTestIndexUint(jsonObject1.getString("testIndexUint"));

                                           }
                                          if(jsonObject1.has("testIndexResult")){
                                              myInspectionReport2DetailItem.setTestIndexResult(jsonObject1.getString("testIndexResult"));
                                          }
                                          // The range string is built only when normalRefRes
                                          // exists, and that key's own value is never read. A
                                          // missing limit becomes empty: lower "3.5" and upper
                                          // "5.5" give "3.5~5.5", an upper of "10" alone gives
                                          // "~10", and both missing give "~".
                                          if(jsonObject1.has("normalRefRes")){

                                              String normalRefLowerLimitStr="";
                                              if(jsonObject1.has("normalRefLowerLimitStr")){
                                                  normalRefLowerLimitStr=jsonObject1.getString("normalRefLowerLimitStr");
                                              }
                                              String normalRefUpperLimitStr="";
                                              if(jsonObject1.has("normalRefUpperLimitStr")){
                                                  normalRefUpperLimitStr=jsonObject1.getString("normalRefUpperLimitStr");
                                              }

                                              myInspectionReport2DetailItem.setNormalRefUpper(normalRefLowerLimitStr + "~" +normalRefUpperLimitStr);
                                          }


                                        myInspectionReport2DetailItems.add(myInspectionReport2DetailItem);
                                    }


                                     myInspectionReport2Detail.setMyInspectionReport2DetailItems(myInspectionReport2DetailItems);
                                }


                                // The row and its detail are added together, so a record that
                                // fails to parse adds neither and the rows keep their details.
                                myInspectionReport2s.add(myInspectionReport2);
                                myInspectionReport2Details.add(myInspectionReport2Detail);
                            }
                        }

                        // This sits inside the try, so the list is refreshed only when every
                        // record parsed without an exception.
                        adapter.notifyDataSetInvalidated();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                cancelDialog();

            }
        }, "http://203.0.113.10:8090/api/medicalCaseRecord/testRec", map, CacheMode.NO_CACHE, "medicalCaseRecordTestRec", true);
    }

    /**
     * Reads the activity's two lists directly; the constructor argument is not stored.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(FragmentActivity mainActivity) {
        }

        @Override
        public int getCount() {
            // The count follows only the summary list. Detail lookups in the click handlers assume
            // the detail list has the same length and order.
            return myInspectionReport2s.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than a report object, the same value getItemId
            // returns.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call and convertView is not reused, so each
            // row's listeners capture that row's own final position.
            View view = LayoutInflater.from(MyInspectionReport2Activity.this)
                    .inflate(R.layout.my_inspection_report2_item, null, false);

            ImageView imageView = (ImageView) view.findViewById(R.id.img_myinspectionReport);
            TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
            TextView tv_department = (TextView) view.findViewById(R.id.tv_department);
            TextView tv_doctor=(TextView)view.findViewById(R.id.tv_doctor);
            TextView tv_time=(TextView)view.findViewById(R.id.tv_time);

            LinearLayout ll=(LinearLayout)view.findViewById(R.id.ll);
            Button button=(Button)view.findViewById(R.id.button);


            tv_code.setText(myInspectionReport2s.get(position).getCode());

            // The Chinese labels read institution name, report doctor and visit time. Their values
            // come from orgName, reportDoctName and the reformatted businessTime.
            tv_department.setText("机构名称："+myInspectionReport2s.get(position).getDepartment());

            tv_doctor.setText("报告医师："+myInspectionReport2s.get(position).getDoctor());

            tv_time.setText("就诊时间："+myInspectionReport2s.get(position).getTime());


            // The row container and its button both open the detail screen with the same extra, so
            // either tap target behaves the same way.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(MyInspectionReport2Activity.this, MyInspecrtionReport2DetailActivity.class);

                    // The detail travels as a Serializable extra under the key
                    // "myInspectionReport2Detail". The cast needs MyInspectionReport2Detail to
                    // implement Serializable, or it fails when the row is tapped.
                    intent.putExtra("myInspectionReport2Detail", (Serializable) myInspectionReport2Details.get(position));
                    startActivity(intent);

                }
            });


            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(MyInspectionReport2Activity.this, MyInspecrtionReport2DetailActivity.class);

                    intent.putExtra("myInspectionReport2Detail", (Serializable) myInspectionReport2Details.get(position));
                    startActivity(intent);

                }
            });








            return view;
        }

    }
}

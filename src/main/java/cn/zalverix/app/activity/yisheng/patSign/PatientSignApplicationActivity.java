/*
 * Lists patient signing applications with keyword search, a status filter chosen in a dialog,
 * paging on scroll, and auditing of each item. initData builds request parameters from the search
 * text, the selected status index and pageIndex. It loads one page through WebGetManager and
 * appends the parsed JSON items to the list the adapter shows. Callers that start over (search,
 * status change, successful audit) first clear the list and reset pageIndex and isHaveData, while
 * the scroll listener only increments pageIndex. Audit requests come from the adapter through the
 * DAO field and go through queren and then audit.
 */
package cn.zalverix.app.activity.yisheng.patSign;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.contract.ContractManager;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yisheng.patSign.adapter.PatientApplicationAdapter;
import cn.zalverix.app.activity.yisheng.patSign.bean.PatientSignApplication;
import cn.zalverix.app.activity.yisheng.patSign.dao.IPatientAppicationDao;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientSignApplicationActivity extends BaseActivity {
    @InjectView(R.id.rlv_patient_application)
    RecyclerView rlv_patient_application;
    private PatientApplicationAdapter patientApplicationAdapter;
    @InjectView(R.id.selectStatus)
    LinearLayout selectStatus;
    @InjectView(R.id.auto_search)
    AutoCompleteTextView auto_search;
    @InjectView(R.id.search)
    LinearLayout search;
    private AlertDialog alertDialog2;
    /**
     * The selected filter, stored as a string index into statuss. "0" means all and is not sent;
     * "1" to "3" are sent as the status parameter. It stays null until the picker is first opened.
     */
    private String status;
    @InjectView(R.id.tv_selectStatus)
    TextView tv_selectStatus;
    private List<PatientSignApplication> patientSignApplicationList = new ArrayList<>();
    private Integer pageIndex = 1;
    /**
     * The dialog's choices; their positions are the values stored in status.
     */
    private  String [] statuss ={"全部","待审核","审核通过","审核不通过"};
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Static, so the 3-second throttle is shared by every instance of this activity.
     */
    private static long lastClickTime;
    /**
     * Handed to the adapter; an audit action opens the opinion dialog for that item's id and the
     * requested status number.
     */
    private IPatientAppicationDao iPatientAppicationDao = new IPatientAppicationDao() {
        @Override
        public void updateStatus(PatientSignApplication patientSignApplication,Integer status) {
            queren(patientSignApplication.getId(),status);
        }
    };
    /**
     * Becomes false when a page comes back empty, which stops the scroll listener from requesting
     * more pages until a search, filter change or audit sets it back to true.
     */
    private Boolean isHaveData = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_sign_application);
        ButterKnife.inject(this);
        rlv_patient_application.setLayoutManager(new LinearLayoutManager(this));
        patientApplicationAdapter = new PatientApplicationAdapter(patientSignApplicationList,this, iPatientAppicationDao);
        rlv_patient_application.setAdapter(patientApplicationAdapter);
        selectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickAllowed()) {
                    selectStatus();
                } else {
                    // Unlike the search button, a throttled tap here is reported with a toast.
                    ToastUtil.show(PatientSignApplicationActivity.this,"请不要频繁操作");
                }
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickAllowed()) {
                    isHaveData=true;
                    pageIndex=1;
                    // The list is cleared here because initData only appends.
                    patientSignApplicationList.clear();
                    initData();
                }
            }
        });
        auto_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isHaveData=true;
                    pageIndex=1;
                    patientSignApplicationList.clear();
                    initData();
                }
                return false;
            }
        });
        rlv_patient_application.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page once scrolling stops and the list is at its bottom, that is,
                // it can no longer scroll down.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && isHaveData) {
                    pageIndex=pageIndex+1;
                    initData();
                }
            }
        });
        initData();
    }

    public void selectStatus() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("请选择申请状态");
        if(status==null){
            status="0";
        }
        // A one-element array lets the choice listener record the pending selection; the selection
        // is applied only when the user confirms.
        final int[] checked = {Integer.valueOf(status)};
        alertBuilder.setSingleChoiceItems(statuss, Integer.valueOf(status),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checked[0] = which;
            }
        });
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Confirming stores the choice, updates the label and restarts from an empty first
                // page.
                status = String.valueOf(checked[0]);
                tv_selectStatus.setText(statuss[Integer.valueOf(status)]);
                patientSignApplicationList.clear();
                isHaveData=true;
                pageIndex=1;
                initData();
                alertDialog2.dismiss();
            }
        });

        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel leaves status untouched, so the previous filter stays in effect.
                alertDialog2.dismiss();
            }
        });
        // Kept in a field because both button listeners dismiss the dialog through this reference.
        alertDialog2 = alertBuilder.create();
        alertDialog2.show();
    }

    @OnClick({R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The keyword is sent only when the search box is not empty.
        if (auto_search.getText().toString()!=null&&!"".equals(auto_search.getText().toString()))
            map.put("keywords", auto_search.getText().toString());
        if (status!=null&&!"0".equals(status))
            map.put("status", status);
        // Paging values are sent as strings, and the page size is fixed at 10.
        map.put("pageIdex", String.valueOf(pageIndex));
        map.put("pageSize", "10");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(callBackObjs);
                    // An empty page ends paging. A non-empty page is converted item by item and
                    // appended; it never replaces items already listed.
                    if(jsonArray.size()<=0) {
                        isHaveData=false;
                    }
                    for(int i=0;i<jsonArray.size();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        PatientSignApplication patientSignApplication = new PatientSignApplication();
                        patientSignApplication.setCreateTime(jsonObject.getString("createTime"));
                        patientSignApplication.setId(jsonObject.getString("id"));
                        patientSignApplication.setName(jsonObject.getString("patName"));
                        patientSignApplication.setSex(jsonObject.getString("patSex"));
                        patientSignApplication.setRemark(jsonObject.getString("remark"));
                        patientSignApplication.setStatus(jsonObject.getString("status"));
                        patientSignApplicationList.add(patientSignApplication);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                patientApplicationAdapter.notifyDataSetChanged();
            }
        },"http://203.0.113.26:8090/api/his/signPatient/page", map);


    }

    private void queren(final String id, final Integer status) {
        final EditText inputServer = new EditText(this);
        // The opinion is capped at 30 characters.
        inputServer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请输入审核意见").setIcon(android.R.drawable.ic_dialog_info)
                .setView(inputServer)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = inputServer.getText().toString();
                // Status 3 is the reject choice (the fourth statuss entry), which needs a
                // non-empty opinion; in that case only a toast is shown and nothing is sent.
                if (Integer.valueOf(3).equals(status)&&(text==null||"".equals(text))) {
                    ToastUtil.show(PatientSignApplicationActivity.this, "审核不通过，必须填写审核意见");
                } else {
                    audit(id, status, text);
                }
            }
        });
        builder.show();
    }

    private void audit(String id, Integer status, String text) {
        // The numeric status is converted to the enum before sending, and the id is sent as the
        // string taken from the list item.
        ContractManager.getInstance().auditSignApplication(id, Constans.SignApplicationStatus.getStatus(status), text, new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show(PatientSignApplicationActivity.this, "操作成功");
                // After a successful audit the whole list is reloaded from page 1 so it matches
                // the server.
                patientSignApplicationList.clear();
                isHaveData=true;
                pageIndex=1;
                initData();
            }
        });
    }


    /**
     * Returns true when at least 3000 ms have passed since the previous call, and always records
     * this call's time. So taps at 0, 2000 and 4500 ms after a first allowed tap give true, false,
     * false.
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

/*
 * Lists pharmacist dispensing to-do notices for the type passed in the type extra, one page at a
 * time. initData sends the type and the current page number. On success, a first-page response
 * replaces elist while later pages are appended, with each JSON element's content string kept in a
 * MessageList. getView parses that stored string again as a JSON object to fill the row's xh,
 * hospital, prescription, patient and time fields. The back button returns RESULT_OK to the
 * caller.
 */
package cn.zalverix.app.activity.doctor.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.MessageList;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统消息详情-药师调剂待办
 * */
public class SystemMessageNewActivity extends BaseActivity {
    /**
     * Read from the intent in onCreate and sent with every request; it is null when the extra is
     * missing.
     */
    public String type;
    /**
     * Page sent as current: 1 after create or refresh, incremented by loadMore.
     */
    public Integer pageIndex = 1;
    private ArrayList<MessageList> elist = new ArrayList<MessageList>();
    private ListAdapter listAdapter;
    @InjectView(R.id.me_recipe_list)
    ListView meRecipeList;
    @InjectView(R.id.push_me_list)
    SwipeRefreshView pushMeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_new);
        ButterKnife.inject(this);
        pushMeList.setItemCount(10);;
        listAdapter = new ListAdapter(elist,new SystemMessageNewActivity());
        meRecipeList.setAdapter(listAdapter);
        initEvent(listAdapter);
        // Must be set before initData, since the request map is built from it.
        type=getIntent().getStringExtra("type");
        initData();
    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                Intent intent = new Intent();
                // The empty intent carries no data; the caller only sees RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
    private void initEvent(final ListAdapter listAdapter) {
        pushMeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (listAdapter != null) {
                    pushMeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    // elist is not cleared here. With pageIndex back at 1, doAfterSuccess clears
                    // it, so the old rows stay visible until the new response arrives.
                    pageIndex = 1;
                    initData();


                }
                // Switched off right after the request is issued rather than in the callback.
                if (pushMeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushMeList.setRefreshing(false);
                }
            }
        });
        pushMeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }
    /**
     * 加载更多数据
     */
    private void loadMore() {
        pageIndex++;
        initData();
    }

    private void initData() {

        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        // Sent as a decimal string, so pageIndex 3 becomes "3".
        map.put("current",String.valueOf(pageIndex));

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int i, String s) {

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    // The first page replaces and later pages append. Example: a refresh returning
                    // 5 items gives 5 rows, then a load-more returning 5 more gives 10.
                    if(pageIndex==1){
                        elist.clear();
                    }
                    JSONArray jsonArray = JSONArray.parseArray(callBackObjs);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MessageList med = new MessageList();
                        med.setContent(jsonObject.getString("content"));
                        elist.add(med);
                    }
                }
                else {
                    // A null body on page 1 empties the list; on later pages the existing rows are
                    // kept.
                    if(pageIndex==1){
                        elist.clear();
                    }
                }
                // Runs on both branches so the list redraws after elist is cleared or extended.
                listAdapter.notifyDataSetChanged();
            }
        }, "http://203.0.113.10:8090/api//app/notice/pharmacist/detail", map);
    }

    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<MessageList> detaillist, SystemMessageNewActivity activity) {
        }

        @Override
        public int getCount() {
            return elist.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            MessageList item = elist.get(i);
            // A fresh row is inflated on each call; the recycled view is not reused.
            View v = LayoutInflater.from(SystemMessageNewActivity.this).inflate(R.layout.pharmacist_message_detail_info, null, false);

            TextView xh = v.findViewById(R.id.xh);
            TextView hospital_name = v.findViewById(R.id.hospital_name);
            TextView tv_presc_no = v.findViewById(R.id.tv_presc_no);
            TextView tv_patient_name = v.findViewById(R.id.tv_patient_name);
            TextView tv_create_time = v.findViewById(R.id.tv_create_time);

            // content must hold a JSON object string; fastjson getString gives null for any of the
            // five keys it lacks.
            JSONObject jsonObject = JSONObject.parseObject(item.getContent());
            xh.setText(jsonObject.getString("xh"));
            hospital_name.setText(jsonObject.getString("hospitalName"));
            tv_presc_no.setText(jsonObject.getString("prescNo"));
            tv_patient_name.setText(jsonObject.getString("patientName"));
            tv_create_time.setText(jsonObject.getString("createTime"));

            return v;
        }
    }

}

/*
 * Lists notices of the requested type as time headers, each followed by its notices. onCreate
 * inflates the layout, injects views, takes "type" from the launching intent, and attaches an
 * adapter that shares this activity's two lists before any data is requested. initData sends the
 * type to the server, and on success appends headers and messages to those shared lists and tells
 * the adapter to redraw. The loading dialog shown in onCreate is dismissed by whichever callback
 * runs.
 */
package cn.zalverix.app.activity.yaoyipatient2.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.message.adapter.PatientYuyueMessageAdapter;
import cn.zalverix.app.activity.yaoyipatient2.message.bean.Message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientYuyueMessageActivity extends BaseActivity {

    @InjectView(R.id.titles)
    TextView titles;
    @InjectView(R.id.recylerView_list)
    RecyclerView recylerView_list;
    private String type;
    private Context context;
    private PatientYuyueMessageAdapter patientYuyueMessageAdapter;
    /**
     * Collects each parsed Message in arrival order and is given to the adapter.
     */
    private List<Message> messageLists=new ArrayList<>();
    /**
     * Holds the rows in display order, where each group's createTime String precedes its Messages,
     * e.g. [t1, m1, t2, m2, m3]; the adapter picks header or content by the entry's class.
     */
    private List<Object> objects=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_yuyue_message);
        // Must run after setContentView so that the required views can be found.
        ButterKnife.inject(this);
        context=this;
        type=getIntent().getStringExtra("type");
        recylerView_list.setLayoutManager(new LinearLayoutManager(this));
        patientYuyueMessageAdapter =new PatientYuyueMessageAdapter(messageLists,context,objects);
        recylerView_list.setAdapter(patientYuyueMessageAdapter);
        // Closed by cancelDialog in either callback of initData.
        showDialog("数据加载中...");
        initData();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Sets RESULT_OK with an empty intent before finishing.
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    private void initData(){
        Map<String,String> map=new HashMap<>();
        map.put("type",type);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // The error path redraws the current rows unchanged and dismisses the dialog, so
                // the screen is not left waiting.
                patientYuyueMessageAdapter.notifyDataSetChanged();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    // The response is an array of groups, each with createTime and a noticeList
                    // whose items have title, noticeType and content.
                    JSONArray jsonArray = JSONArray.parseArray(callBackObjs);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject o = jsonArray.getJSONObject(i);
                        String createTime = o.getString("createTime");
                        objects.add(createTime);
                        JSONArray noticeList = o.getJSONArray("noticeList");
                        for (int j = 0; j < noticeList.size(); j++) {
                            JSONObject obj = noticeList.getJSONObject(j);
                            String title = obj.getString("title");
                            String noticeType = obj.getString("noticeType");
                            String content = obj.getString("content");
                            Message message = new Message();
                            message.setValue1(title);
                            message.setValue2(noticeType);
                            message.setValue3(content);
                            objects.add(message);
                            messageLists.add(message);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                patientYuyueMessageAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        },"http://203.0.113.10:8090/api/app/notice/detail/list",map);
    }
}

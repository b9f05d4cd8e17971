package cn.zalverix.app.activity.doctor.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.MessageList;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * description：消息通知
 */

public class My_informationActivity extends BaseActivity {

    @InjectView(R.id.me_recipe_list)

    ListView meRecipeList;
    @InjectView(R.id.push_me_list)
    SwipeRefreshView pushMeList;
    private  ListAdapter listAdapter ;

    private ArrayList<MessageList> elist = new ArrayList<MessageList>();
    ArrayList<String> id = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);setContentView(R.layout.activity_my_information2);
        ButterKnife.inject(this);
        // getMessage() runs before listAdapter is assigned, but its callback arrives
        // asynchronously and calls listAdapter.notifyDataSetChanged(), so the adapter must be set
        // up later in this method.
        getMessage();
        pushMeList.setItemCount(10);
        // The adapter reads elist of this activity directly, so neither constructor argument is
        // used; the activity created here never goes through the lifecycle.
        listAdapter = new ListAdapter(elist, new My_informationActivity());
        meRecipeList.setAdapter(listAdapter);
        initEvent(listAdapter);

    }

     private void initEvent(final ListAdapter listAdapter) {
         pushMeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
             @Override
             public void onRefresh() {
                 // listAdapter is never null by now because onCreate assigns it before initEvent()
                 // runs.
                 if (listAdapter!=null){
                     pushMeList.resetFoot();
                     listAdapter.notifyDataSetChanged();
                     getMessage();
                 }
                 // The spinner is stopped at once, so a refresh hides before the request returns;
                 // the success and error callbacks stop it as well.
                 if (pushMeList.isRefreshing()) {
                     listAdapter.notifyDataSetChanged();
                     pushMeList.setRefreshing(false);
                 }
             }
         });

         //上拉加载更多
         pushMeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
             @Override
             public void onLoadMore() {
                 // Load-more fetches the same endpoint with no page argument, so it reloads the
                 // first result instead of appending.
                 getMessage();
             }
         });


     }

    /**
     * The returned list is still the old content when this returns; elist is refilled only in
     * doAfterSuccess.
     */
    private ArrayList getMessage() {
        showDialog("数据加载中。。。");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                cancelDialog();
                Log.v("okgo_m_4", desc);
                Toast.makeText(My_informationActivity.this, desc, Toast.LENGTH_SHORT).show();

                if (pushMeList.isRefreshing()) {
                    pushMeList.setRefreshing(false);
                }
                pushMeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                cancelDialog();
                // The list is cleared before parsing, so a null body or a parse failure leaves the
                // list empty, not stale.
                elist.clear();
                if (callBackObjs != null) {
                    String data = callBackObjs;
                    // A malformed item stops the loop; rows parsed before it stay in the list and
                    // the exception is only printed.
                    try {
                        JSONArray jsonA = JSONArray.parseArray(data);
                        Log.d("D_4", String.valueOf(jsonA));
                        for (int i = 0; i < jsonA.size(); i++) {
                            MessageList eitem2 = new MessageList();
                            JSONObject ejooo = jsonA.getJSONObject(i);
                            Log.e("tag_4", String.valueOf(id));
                            eitem2.setNumber(ejooo.getString("num"));
                            eitem2.setContent(ejooo.getString("content"));
                            eitem2.setTitle(ejooo.getString("title"));
                            eitem2.setType(ejooo.getString("noticeType"));
                            // createDate is read as epoch milliseconds and shown as a day only,
                            // e.g. 1700000000000 becomes "2023-11-14" in the device time zone.
                            eitem2.setCreateDate(DateTimeUtil.DateExchange(ejooo.getLong("createDate"), "yyyy-MM-dd"));
                            elist.add(eitem2);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs even when parsing failed, so the list always shows the current contents of
                // elist.
                listAdapter.notifyDataSetChanged();
                if (pushMeList.isRefreshing()) {
                    pushMeList.setRefreshing(false);
                }
                pushMeList.setLoading(false);
            }
        }, "http://203.0.113.10:8090/api//app/notice/pharmacist/page", null);
        return elist;
    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one used when a type "1" item opens SystemMessageNewActivity, so
        // returning from it reloads the counts.
        if (requestCode == 1) {
            getMessage();
        }
    }

    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<MessageList> detaillist, My_informationActivity activity) {
            ArrayList<MessageList> detaillist2 = My_informationActivity.this.elist;
        }

        @Override
        public int getCount() {
            return My_informationActivity.this.elist.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the MessageList, so getItem cannot be cast to a message.
            return i ;
        }

        @Override
        public long getItemId(int i) {
            return i ;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            MessageList eitem = My_informationActivity.this.elist.get(i);
            // A new row is inflated for every call and the recycled view is ignored.
            View messageList = LayoutInflater.from(My_informationActivity.this).inflate(R.layout.activity_patient_message, null, false);
            LinearLayout yuyue_message = (LinearLayout) messageList.findViewById(R.id.yuyue_message);
            ImageView me_photo = (ImageView) messageList.findViewById(R.id.me_photo);
            TextView me_talls = (TextView) messageList.findViewById(R.id.me_talls);
            TextView me_times = (TextView) messageList.findViewById(R.id.me_times);
            TextView me_content = (TextView) messageList.findViewById(R.id.me_content);
              LinearLayout number = (LinearLayout) messageList.findViewById(R.id.number);
                 TextView tv_number = (TextView) messageList.findViewById(R.id.tv_number);
            // The badge shows only for a positive count; a non-numeric "num" throws
            // NumberFormatException here.
            if (eitem.getNumber() != null && !"".equals(eitem.getNumber())&&Integer.valueOf(eitem.getNumber())>0)
            {
                      number.setVisibility(View.VISIBLE);
                tv_number.setText(eitem.getNumber());
            }
            // Throws if noticeType was missing, because getType() is then null.
            if(eitem.getType().equals("1")){
                // For type "1" the content field must be a JSON object with "xh" and
                // "hospitalName".
                JSONObject object = JSONObject.parseObject(eitem.getContent());
                me_content.setText("【智能柜】订单已超时3天未领取，请及时处理！【箱号："+object.getString("xh")+"】"+object.getString("hospitalName"));
            yuyue_message .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(My_informationActivity.this, SystemMessageNewActivity.class);
                        intent.putExtra("type", "1");
                        startActivityForResult(intent,1);
                    }
                });
            }
            me_photo.setImageResource(R.drawable.xiaoxi4);
            me_talls.setText(eitem.getTitle());
            String time = eitem.getCreateDate();
            // An empty date falls back to today; a null date is shown as is.
            if ("".equals(time)){
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
               Date curDate = new Date(System.currentTimeMillis());
              time = format.format(curDate);
            }
            me_times.setText(time);
            return messageList;

        }

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start so a session taken over elsewhere is caught when returning to
        // this screen.
        LoginConflictUtil loginConflictUtil = new LoginConflictUtil();
        loginConflictUtil.judgeLoginConflict(this);
    }
}

/*
 * Loads the notice list once, when the activity is created, and shows it in a ListView. The
 * adapter wraps messageList by reference. The network callback appends the parsed items to that
 * list and then tells the adapter to redraw. Back finishes the activity.
 */
package cn.zalverix.app.activity.drugReview.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.drugReview.adapter.MessageAdapter;
import cn.zalverix.app.activity.drugReview.dao.Message;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Message list screen: the reviewer's notices from the server.
 */
public class DrugMsgAct extends BaseActivity {

    @InjectView(R.id.msg_list)
    ListView msgList;
    /**
     * Items are only appended, never cleared, and one load runs per onCreate.
     */
    private List<Message> messageList = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_msg);
        ButterKnife.inject(this);
        adapter = new MessageAdapter(this, messageList);
        msgList.setAdapter(adapter);
        initListData();

        // The item listener is registered with an empty body, so tapping a message has no effect
        // here.
        adapter.setOnItemListener(new MessageAdapter.onItemListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    private void initListData() {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    // The body is parsed as a JSON array of Message. A null body skips parsing,
                    // but the adapter is still notified.
                    messageList.addAll(Arrays.asList(new Gson().fromJson(callBackObjs, Message[].class)));
                }
                adapter.notifyDataSetChanged();
            }
        }, "http://203.0.113.10:8090/api/app/notice/trial/page", null);
    }

    @OnClick({R.id.back_item})
    public void onViewClicked() {
        finish();
    }
}

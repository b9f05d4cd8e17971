package cn.zalverix.app.activity.drugReview.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.drugReview.adapter.MessageAdapter;
import cn.zalverix.app.activity.drugReview.dao.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list screen; for now it fills itself with ten identical placeholder messages.
 */
public class DrugMsgAct extends BaseActivity {

    @InjectView(R.id.msg_list)
    ListView msgList;
    private List<Message> messageList = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_msg);
        ButterKnife.inject(this);
        adapter = new MessageAdapter(this, messageList);
        msgList.setAdapter(adapter);
        // The adapter is already attached, so initListData only needs to notify it after adding
        // rows.
        initListData();

        adapter.setOnItemListener(new MessageAdapter.onItemListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    private void initListData() {

        // Adds exactly ten rows on each call; calling it twice leaves twenty, because the list is
        // not cleared.
        for (int i=0;i<10;i++) {

            Message message = new Message("1", "消息消息", "2019-01-01");
            messageList.add(message);
        }


        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back_item})
    public void onViewClicked() {
        finish();
    }
}

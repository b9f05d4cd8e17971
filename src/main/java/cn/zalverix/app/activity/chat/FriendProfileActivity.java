/*
 * Profile page for one chat user. It takes the id and display name from the content extra, shows
 * the name at once, then asks YoeeFriendshipManager for the full profile and fills the info text
 * by user kind. The chatId and chatName fields are shared between that callback and the send
 * button, so a name loaded later is the one passed on to the chat.
 */
package cn.zalverix.app.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.chat.YoeeFriendshipManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.chat.helper.Constants;
import cn.zalverix.app.activity.chat.model.YoeeTIMFriend;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

/**
 * 用户资料: extra "content" is the ChatInfo or ContactItemBean of the user; 发送消息 opens the chat.
 */
public class FriendProfileActivity extends BaseActivity {

    private String chatId;
    private String chatName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_profile_activity);
        Object content = getIntent().getSerializableExtra("content");
        // Only ChatInfo and ContactItemBean are recognised. Any other or missing extra leaves
        // chatId and chatName null, and those nulls then flow into the profile request and the
        // chat.
        if (content instanceof ChatInfo) {
            chatId = ((ChatInfo) content).getId();
            chatName = ((ChatInfo) content).getChatName();
        } else if (content instanceof ContactItemBean) {
            chatId = ((ContactItemBean) content).getId();
            chatName = ((ContactItemBean) content).getNickname();
        }
        final TextView name = (TextView) findViewById(R.id.tv_profile_name);
        final TextView info = (TextView) findViewById(R.id.tv_profile_info);
        // Falls back to the id when no name is known, so a contact with a null nickname shows its
        // id.
        name.setText(chatName != null ? chatName : chatId);
        YoeeFriendshipManager.getInstance().getUserProfile(chatId, true, new HttpRespCallBackAdapter<YoeeTIMFriend>() {
            @Override
            public void doAfterSuccess(YoeeTIMFriend friend) {
                // A null profile keeps the name shown first and leaves the info text as it was.
                if (friend == null) {
                    return;
                }
                // Updating chatName here makes a later send carry the loaded name.
                chatName = friend.getName();
                name.setText(friend.getName());
                // Patients get sex, age, address and three histories, each on its own line.
                // Doctors get title, department, address and skills. Any other user gets only sex.
                if (friend.isPatientUser()) {
                    info.setText(friend.getSex() + " " + friend.getAge() + "岁\n" + friend.getAddress()
                            + "\n病史：" + friend.getMedicalHistory() + "\n手术史：" + friend.getSurgicalHistory()
                            + "\n过敏史：" + friend.getAllergicHistory());
                } else if (friend.isDoctor()) {
                    info.setText(friend.getTitle() + " " + friend.getDepartment() + "\n" + friend.getAddress()
                            + "\n擅长：" + friend.getSkills());
                } else {
                    info.setText(friend.getSex());
                }
            }
        });
        findViewById(R.id.btn_send_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(chatId);
                chatInfo.setChatName(chatName);
                Intent intent = new Intent(FriendProfileActivity.this, ChatActivity.class);
                intent.putExtra(Constants.CHAT_INFO, chatInfo);
                startActivity(intent);
                // Finishing here means that going back from the chat returns to the page before
                // this profile, not to the profile.
                finish();
            }
        });
    }
}

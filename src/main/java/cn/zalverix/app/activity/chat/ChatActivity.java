/*
 * Single-fragment chat screen. It copies the chat info and the optional custom message from its
 * own intent into a new ChatFragment's arguments, then places the fragment in the container.
 */
package cn.zalverix.app.activity.chat;

import android.os.Bundle;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.chat.helper.Constants;

/**
 * 聊天界面: hosts ChatFragment with the chat info and the custom message it was started with.
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        // When the activity is recreated, the fragment manager restores the existing ChatFragment.
        // A new one is added only on first creation, so two do not stack.
        if (savedInstanceState == null) {
            ChatFragment chatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constants.CHAT_INFO, getIntent().getSerializableExtra(Constants.CHAT_INFO));
            bundle.putSerializable(Constants.CUSTOM_MESSAGE, getIntent().getSerializableExtra(Constants.CUSTOM_MESSAGE));
            chatFragment.setArguments(bundle);
            // 独立的聊天界面: 一打开即可见, 显示返回按钮
            chatFragment.setVisible(true);
            chatFragment.setShowBackBtn(true);
            // commitAllowingStateLoss lets the commit go through even if the activity state was
            // already saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.chat_container, chatFragment).commitAllowingStateLoss();
        }
    }
}

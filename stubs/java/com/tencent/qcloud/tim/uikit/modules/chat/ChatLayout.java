// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the chat panel, a title bar, the
// message list and the input. Sent messages stay in the conversation's local store; the IM
// service isn't rebuilt, so nothing reaches the peer and nothing arrives.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class ChatLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private InputLayout mInputLayout;
    private TIMConversation mConversation;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context, null);
        addView(mTitleBar);
        ScrollView scroll = new ScrollView(context);
        mMessageLayout = new MessageLayout(context, null);
        scroll.addView(mMessageLayout);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new InputLayout(context, null);
        addView(mInputLayout);
    }

    /** Puts back a plain input, dropping the actions added before. */
    public void initDefault() {
        removeView(mInputLayout);
        mInputLayout = new InputLayout(getContext(), null);
        addView(mInputLayout);
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    /** Opens the chat: its name as the title and the messages stored for it. */
    public void setChatInfo(ChatInfo chatInfo) {
        mTitleBar.setTitle(chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId(), ITitleBarLayout.POSITION.MIDDLE);
        mConversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        mMessageLayout.removeAllViews();
        for (TIMMessage msg : mConversation.getLocalMessages()) {
            for (MessageInfo info : MessageInfoUtil.TIMMessage2MessageInfo(msg, false)) {
                mMessageLayout.addMessage(info);
            }
        }
    }

    /** Stores the message in the open chat and lists it; with no chat open it is dropped. */
    public void sendMessage(MessageInfo info, boolean retry) {
        if (mConversation == null) {
            return;
        }
        // retry is ignored, so a retried message is stored and listed again as a new row; the real
        // TUIKit resends the message already shown instead of adding it again.
        mConversation.sendMessage(info.getTIMMessage());
        mMessageLayout.addMessage(info);
    }

    public void exitChat() {
        mConversation = null;
        mMessageLayout.removeAllViews();
    }
}

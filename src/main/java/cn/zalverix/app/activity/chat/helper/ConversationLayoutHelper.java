/*
 * Hides the default title bar of an existing conversation layout; the conversation list is fetched
 * but its result is not used.
 */
package cn.zalverix.app.activity.chat.helper;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class ConversationLayoutHelper {

    /**
     * 若您的conversationLayout实例已存在，可用此方式来设置
     * @param conversationLayout
     */
    public static void customizeConversation(ConversationLayout conversationLayout) {
        // 关闭默认标题栏
        conversationLayout.getTitleBar().setVisibility(View.GONE);

        conversationLayout.getConversationList();

    }
}

/*
 * Draws a prescription chat message as plain text: the name of the prescription type, the word 处方,
 * a line break, then the message text.
 */
package cn.zalverix.app.activity.chat.helper;

import android.widget.TextView;

import cn.zalverix.app.application.MyApplication;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 聊天面板中显示处方消息
 */
public class CustomChufangInfoUIController {

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessage data) {
        TextView textView = new TextView(MyApplication.getInstance());
        textView.setText(Constants.PresType.getName(data.presType) + "处方\n" + data.text);
        parent.addMessageContentView(textView);
    }
}

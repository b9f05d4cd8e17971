package cn.zalverix.app.activity.chat.helper;

import android.widget.TextView;

import cn.zalverix.app.application.MyApplication;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 处方消息(version 4)的展示: 处方号、姓名、诊断
 */
public class CustomChufangInfoUIController {

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessage data) {
        TextView textView = new TextView(MyApplication.getInstance());
        textView.setText(data.text);
        parent.addMessageContentView(textView);
    }
}

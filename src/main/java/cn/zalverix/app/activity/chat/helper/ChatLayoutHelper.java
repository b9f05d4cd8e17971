/*
 * Configures an existing chat layout: it registers a drawer for custom messages, removes file
 * sending and emoji input, and adds a video-call action. The drawer decodes each custom element's
 * bytes as JSON into a CustomMessage and routes it by its version field. Version 4 goes to
 * CustomChufangInfoUIController, version 3 goes to the audio/video call controller, and anything
 * else is only logged.
 */
package cn.zalverix.app.activity.chat.helper;

import android.content.Context;
import android.util.Log;
import android.view.View;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 自定义聊天面板，使用CustomMessageDraw 渲染自定义消息
 */
public class ChatLayoutHelper {

    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    private Context mContext;
    private User user;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }
    /**
     * 若您的chatLayout实例已存在，可用此方式来设置自定义消息、扩展项监听
     */
    public void customizeChatLayout(ChatLayout layout){
        // Reloads the stored user on each customisation call.
        user = DBService.getUser();
        // 设置自定义消息渲染时的回调方法
        MessageLayout messageLayout = layout.getMessageLayout();
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());

        InputLayout inputLayout = layout.getInputLayout();
        //去除文件传输
        inputLayout.disableSendFileAction(true);
        //去除表情
        inputLayout.disableEmojiInput(true);

        //添加视频通话更多项
        InputMoreActionUnit videoCallAction = new InputMoreActionUnit();
        videoCallAction.setIconResId(R.drawable.ic_more_video);
        videoCallAction.setTitleId(R.string.video_call);
        videoCallAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes through the call controller, which sends via whichever layout
                // ChatFragment last passed to setUISender.
                CustomAVCallUIController.getInstance().createVideoCallRequest();
            }
        });
        inputLayout.addAction(videoCallAction);

    }

    /**
     * 自定义消息气泡渲染时的显示
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        /**
         * 自定义消息渲染时，会调用该接口，用户可以在这个回调中处理自定义消息，显示到聊天面板上
         * @param parent 消息显示父布局
         * @param messageInfo 消息数据
         */
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // Messages that are not custom elements are not drawn here.
            if (messageInfo.getElement() instanceof TIMCustomElem) {
                TIMCustomElem timCustomElem = (TIMCustomElem) messageInfo.getElement();
                CustomMessage data = null;
                try {
                    // 这个地方使用try/catch跳过数据格式不匹配
                    data = new Gson().fromJson(new String(timCustomElem.getData()), CustomMessage.class);
                } catch (Exception e) {
                    Log.e(TAG, "invalid json: " + new String(timCustomElem.getData()) + " " + e.getMessage());
                }

                // 按 version 区分消息类型
                if (data == null) {
                    // Covers both a parse failure and JSON that decodes to null.
                    Log.e(TAG, "No Custom Data: " + new String(timCustomElem.getData()));
                } else if (data.version == 4) {
                    CustomChufangInfoUIController.onDraw(parent, data);
                } else if (data.version == 3) {
                    CustomAVCallUIController.getInstance().onDraw(parent, data);
                } else {
                    Log.e(TAG, "unsupported version: " + data.version);
                }
            }
        }
    }
}

/*
 * Tracks one outgoing video call through chat messages. setUISender must be called with the open
 * chat before createVideoCallRequest, which builds a dialing CustomMessage, remembers it as the
 * current call and sends it as JSON. onNewMessage reads incoming call messages and either shows an
 * invitation toast or ends the tracked call when the call id matches. onDraw renders any call
 * message as a short status text in the chat.
 */
package cn.zalverix.app.activity.chat.helper;

import android.util.Log;
import android.widget.TextView;

import cn.zalverix.app.application.MyApplication;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;
import java.util.UUID;

/**
 * 音视频通话的消息管理：发送呼叫消息、接收呼叫消息、在聊天面板中显示通话消息
 */
public class CustomAVCallUIController {

    private static final String TAG = CustomAVCallUIController.class.getSimpleName();

    /**
     * Created lazily on the first getInstance and kept for the life of the process, so mUISender
     * and the current call are shared by all callers.
     */
    private static CustomAVCallUIController mController;

    /** 发送通话消息的聊天面板 */
    private ChatLayout mUISender;
    /** 当前进行中的通话 */
    private CustomMessage mCurrentVideoCallData;

    private CustomAVCallUIController() {
    }

    public static CustomAVCallUIController getInstance() {
        if (mController == null) {
            mController = new CustomAVCallUIController();
        }
        return mController;
    }

    /**
     * Clears only the current call; the sender chat is left as it was.
     */
    public void onCreate() {
        mCurrentVideoCallData = null;
    }

    public void setUISender(ChatLayout layout) {
        mUISender = layout;
    }

    /**
     * 发起视频通话：在当前聊天中发送拨号消息
     */
    public void createVideoCallRequest() {
        // With no chat there is nowhere to send, so the request is dropped with a log line and no
        // call is tracked.
        if (mUISender == null) {
            Log.e(TAG, "createVideoCallRequest: no chat");
            return;
        }
        CustomMessage data = new CustomMessage();
        data.version = CustomMessage.JSON_VERSION_3_ANDROID_IOS_TRTC;
        // Later messages carry this random UUID, and onNewMessage matches them against this call
        // by it.
        data.call_id = UUID.randomUUID().toString();
        // Math.random stays below 1, so the room id falls between 0 and Integer.MAX_VALUE minus 1.
        // A draw of 0.5 gives 1073741823.
        data.room_id = (int) (Math.random() * Integer.MAX_VALUE);
        data.action = CustomMessage.VIDEO_CALL_ACTION_DIALING;
        mCurrentVideoCallData = data;
        mUISender.sendMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(data)), false);
    }

    /**
     * 退出通话
     */
    public void exitAVCall() {
        mCurrentVideoCallData = null;
        // Clearing the sender as well means setUISender must be called again before the next call
        // request.
        mUISender = null;
    }

    /**
     * 收到新消息：处理其中的通话消息
     */
    public void onNewMessage(List<TIMMessage> msgs) {
        CustomMessage data = CustomMessage.convert2VideoCallData(msgs);
        if (data == null) {
            return;
        }
        // A dialing message only raises a toast; it does not replace or clear the current call.
        if (data.action == CustomMessage.VIDEO_CALL_ACTION_DIALING) {
            ToastUtil.toastLongMessage(data.getPartner() + " 邀请您视频通话");
        } else if (mCurrentVideoCallData != null && data.call_id != null
                && data.call_id.equals(mCurrentVideoCallData.call_id)) {
            // 对方取消、拒绝、超时、挂断或忙线，本次通话结束
            mCurrentVideoCallData = null;
        }
    }

    /**
     * 聊天面板中显示通话消息
     */
    public void onDraw(ICustomMessageViewGroup parent, CustomMessage data) {
        TextView textView = new TextView(MyApplication.getInstance());
        textView.setText(getActionText(data));
        parent.addMessageContentView(textView);
    }

    private String getActionText(CustomMessage data) {
        switch (data.action) {
            case CustomMessage.VIDEO_CALL_ACTION_DIALING:
                return "[请求通话]";
            case CustomMessage.VIDEO_CALL_ACTION_SPONSOR_CANCEL:
                return "[取消通话]";
            case CustomMessage.VIDEO_CALL_ACTION_REJECT:
                return "[拒绝通话]";
            case CustomMessage.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT:
                return "[无应答]";
            case CustomMessage.VIDEO_CALL_ACTION_ACCEPTED:
                return "[开始通话]";
            case CustomMessage.VIDEO_CALL_ACTION_HANGUP:
                // duration is shown as received: a value of 65 gives 结束通话，通话时长：65秒.
                return "[结束通话，通话时长：" + data.duration + "秒]";
            case CustomMessage.VIDEO_CALL_ACTION_LINE_BUSY:
                return "[对方忙线]";
            // Unknown action codes still draw a generic label instead of nothing.
            default:
                return "[视频通话]";
        }
    }
}

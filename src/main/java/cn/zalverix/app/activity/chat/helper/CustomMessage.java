/*
 * Carries a custom instant-messaging payload that Gson maps to and from JSON by field name. The
 * version number says which format is used, and the text, video-call fields (room, invitees,
 * action, duration, call id) and prescription fields are filled as that format needs. The static
 * converter scans received messages for the first one-to-one custom element whose JSON has version
 * 3, and returns it with the sender stored as partner.
 */
package cn.zalverix.app.activity.chat.helper;

import android.util.Log;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.Serializable;
import java.util.List;

public class CustomMessage implements Serializable {
    private static final String TAG = CustomMessage.class.getSimpleName();
    /**
     * convert2VideoCallData sets this to the sender of the matched message after parsing.
     * Otherwise it stays an empty string, unless the JSON itself carries a partner key.
     */
    private String partner = "";

    //消息扩展字段, json传递的版本号
    int version = JSON_VERSION_1_HELLOTIM;
    /**
     * Of these versions, convert2VideoCallData matches only JSON_VERSION_3_ANDROID_IOS_TRTC. A
     * payload without a version key keeps the default of 1, because Gson builds the object through
     * the no-argument constructor.
     */
    public static final int JSON_VERSION_1_HELLOTIM = 1;  //初始HelloTim Demo版本
    public static final int JSON_VERSION_2_ONLY_IOS_TRTC = 2; //IOS独有的TRTC SDK版本
    public static final int JSON_VERSION_3_ANDROID_IOS_TRTC = 3; //Android和IOS共有的TRTC SDK版本
    public static final int JSON_VERSION_4_CHUFANG_INFO = 4; //处方消息

    //文字消息内容
    public static final int HELLO_TXT = 1;
    String text;

    //视频聊天消息内容。
    public static final int VIDEO_CALL = 2;
    int room_id = 0; //房间ID
    //视频呼叫的对象
    String[] invited_list;

    public static final int VIDEO_CALL_ACTION_UNKNOWN = -1;
    public static final int VIDEO_CALL_ACTION_DIALING = 0;        //拨号
    public static final int VIDEO_CALL_ACTION_SPONSOR_CANCEL = 1; //发起者取消呼叫
    public static final int VIDEO_CALL_ACTION_REJECT = 2;         //拒绝
    public static final int VIDEO_CALL_ACTION_SPONSOR_TIMEOUT = 3;//呼叫无应答(超时)
    public static final int VIDEO_CALL_ACTION_ACCEPTED = 4;       //已接听
    public static final int VIDEO_CALL_ACTION_HANGUP = 5;         //通话结束
    public static final int VIDEO_CALL_ACTION_LINE_BUSY = 6;      //忙线

    /**
     * Starts at -1, so a parsed payload with no action key can be told apart from DIALING (0).
     */
    int action = VIDEO_CALL_ACTION_UNKNOWN;
    int duration = 0;                //通话时长
    String call_id;           //通话ID

    /***********处方消息********/
    Integer presType;
    String presId;

    public CustomMessage() {

    }

    /**
     * Builds a prescription message. vtype becomes the version, and ptype and pId become the
     * prescription type and id. pname, pAge and diseaseName are joined, in that order, into three
     * labelled lines of text.
     */
    public CustomMessage(int vtype, Integer ptype, String pId, String pname, String pAge, String diseaseName) {
        version = vtype;
        String pages = pAge;
        presType = ptype;
        presId = pId;
        text = "处方号：" + pname + "\n姓名：" + pages + "\n诊断：" + diseaseName;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String par) {
        partner = par;
    }

    /**
     * 从消息列表中找到单聊的视频通话数据（JSON_VERSION_3_ANDROID_IOS_TRTC版本）
     */
    public static CustomMessage convert2VideoCallData(List<TIMMessage> msgs) {
        // Null or empty input returns null, the same result as finding no match.
        if (msgs == null || msgs.size() == 0) {
            return null;
        }
        for (int i = 0; i < msgs.size(); i++) {
            TIMMessage msg = msgs.get(i);

            // Only one-to-one conversations are considered; messages of any other conversation
            // type are skipped.
            if (msg.getConversation().getType() != TIMConversationType.C2C) {
                continue; //不是单独聊天的就跳过
            }
            // One TIM message can convert to several MessageInfo entries, so each is checked, and
            // only custom-typed ones whose element is a TIMCustomElem are parsed.
            List<MessageInfo> msgInfos = MessageInfoUtil.TIMMessage2MessageInfo(msg,false);
            for (MessageInfo info : msgInfos) {
                if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && info.getElement() instanceof TIMCustomElem) {
                    TIMCustomElem customElem = (TIMCustomElem) info.getElement();
                    CustomMessage data = null;
                    try {
                        Gson gson = new Gson();
                        // The element's bytes are decoded with the platform default charset. A
                        // parse failure is logged and leaves data null, so the scan moves on.
                        data = gson.fromJson(new String(customElem.getData()), CustomMessage.class);
                    } catch (Exception e) {
                        Log.e(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
                    }

                    // A null result is logged, and any version other than 3 is skipped silently.
                    // The first version-3 hit ends the whole scan, so later messages are never
                    // examined.
                    if (data == null) {
                        Log.e(TAG, "No Custom Data: " + new String(customElem.getData()));
                    } else if (data.version == JSON_VERSION_3_ANDROID_IOS_TRTC) {
                        data.setPartner(info.getFromUser());
                        return data;
                    }
                }
            }
        }
        return null;
    }

}

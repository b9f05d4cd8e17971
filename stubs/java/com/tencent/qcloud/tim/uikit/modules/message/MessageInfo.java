// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): one shown message, made from an
// element of a TIMMessage; the IM service isn't rebuilt.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_CUSTOM = 128;

    private final TIMMessage mTIMMessage;
    private final TIMElem mElement;
    private final int mMsgType;
    private final String mExtra;

    MessageInfo(TIMMessage timMessage, TIMElem element, int msgType, String extra) {
        mTIMMessage = timMessage;
        mElement = element;
        mMsgType = msgType;
        mExtra = extra;
    }

    public TIMMessage getTIMMessage() {
        return mTIMMessage;
    }

    public String getFromUser() {
        return mTIMMessage.getSender();
    }

    public TIMElem getElement() {
        return mElement;
    }

    public int getMsgType() {
        return mMsgType;
    }

    /** The text a message list shows for the message. */
    public String getExtra() {
        return mExtra;
    }
}

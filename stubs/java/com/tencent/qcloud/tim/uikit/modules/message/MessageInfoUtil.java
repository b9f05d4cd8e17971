// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): builds MessageInfos; the IM service
// isn't rebuilt.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {
    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return TIMMessage2MessageInfo(msg, false).get(0);
    }

    /** One MessageInfo per element; custom elements are the only kind the stand-in has. */
    public static List<MessageInfo> TIMMessage2MessageInfo(TIMMessage msg, boolean isGroup) {
        List<MessageInfo> infos = new ArrayList<>();
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMCustomElem) {
                infos.add(new MessageInfo(msg, elem, MessageInfo.MSG_TYPE_CUSTOM, "[自定义消息]"));
            }
        }
        return infos;
    }
}

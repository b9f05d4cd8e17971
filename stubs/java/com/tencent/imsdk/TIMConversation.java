// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a conversation whose messages live in this
// process only (the SDK's local store); the IM service isn't rebuilt.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType mType;
    final List<TIMMessage> mMessages = new ArrayList<>();

    TIMConversation(TIMConversationType type) {
        mType = type;
    }

    public TIMConversationType getType() {
        return mType;
    }

    /** Stores the message in this conversation; there is no service to deliver it to. */
    public void sendMessage(TIMMessage msg) {
        msg.mConversation = this;
        mMessages.add(msg);
    }

    public List<TIMMessage> getLocalMessages() {
        return new ArrayList<>(mMessages);
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a message kept in this process only; the
// IM service isn't rebuilt, so nothing is delivered to the peer.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> mElems = new ArrayList<>();
    private final String mSender = TIMManager.getInstance().getLoginUser();
    TIMConversation mConversation;

    public void addElement(TIMElem elem) {
        mElems.add(elem);
    }

    public int getElementCount() {
        return mElems.size();
    }

    public TIMElem getElement(int i) {
        return mElems.get(i);
    }

    /** The conversation the message was sent in; null before it is sent. */
    public TIMConversation getConversation() {
        return mConversation;
    }

    public String getSender() {
        return mSender;
    }

    /** Deletes the message from its conversation's local store. */
    public boolean remove() {
        return mConversation != null && mConversation.mMessages.remove(this);
    }
}

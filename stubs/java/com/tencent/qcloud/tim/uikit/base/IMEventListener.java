// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): IM events; with the IM service not
// rebuilt, none arrive.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onNewMessages(List<TIMMessage> msgs) {
    }
}

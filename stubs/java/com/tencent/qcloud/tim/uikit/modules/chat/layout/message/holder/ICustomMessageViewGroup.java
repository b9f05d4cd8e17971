// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the place a custom message draws
// its views into.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}

// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): what a popup menu action does.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}

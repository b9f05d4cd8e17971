// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): a vertical LinearLayoutManager.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}

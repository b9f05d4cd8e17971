// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the conversation list, a title bar
// over a list that stays empty, as the IM service (which lists conversations) isn't rebuilt.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final LinearLayout mConversationList;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context, null);
        mConversationList = new LinearLayout(context);
        addView(mTitleBar);
        addView(mConversationList);
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public LinearLayout getConversationList() {
        return mConversationList;
    }
}

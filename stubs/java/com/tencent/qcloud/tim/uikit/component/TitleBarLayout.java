// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): a plain title bar, a left group
// ("返回"), a middle title and a right group, showing what the app sets on it.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final LinearLayout mLeftGroup;
    private final LinearLayout mRightGroup;
    private final TextView mLeftTitle;
    private final TextView mMiddleTitle;
    private final TextView mRightTitle;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftGroup = new LinearLayout(context);
        mLeftTitle = new TextView(context);
        mLeftTitle.setText("返回");
        mLeftGroup.addView(mLeftTitle);
        mMiddleTitle = new TextView(context);
        mMiddleTitle.setGravity(Gravity.CENTER);
        mRightGroup = new LinearLayout(context);
        mRightTitle = new TextView(context);
        mRightGroup.addView(mRightTitle);
        addView(mLeftGroup);
        addView(mMiddleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRightGroup);
    }

    public void setTitle(String title, POSITION position) {
        (position == POSITION.LEFT ? mLeftTitle : position == POSITION.RIGHT ? mRightTitle : mMiddleTitle).setText(title);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeftGroup.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        mRightGroup.setOnClickListener(listener);
    }

    public LinearLayout getLeftGroup() {
        return mLeftGroup;
    }
}

// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the side index bar, here a column of
// the letters A-Z and #; a pressed letter shows in the hint view. Jumping to a letter's rows needs
// pinyin tags of the rows, which the stand-in has not got, so the list is not scrolled.
package com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class IndexBar extends LinearLayout {
    private static final String INDEX = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private TextView mPressedShowTextView;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The letter that took ACTION_DOWN gets all the later moves, so dragging along the bar
        // keeps showing that first letter; the real bar picks the letter from the touch's y over
        // the whole bar.
        OnTouchListener touch = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPressedShowTextView != null) {
                    boolean down = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
                    mPressedShowTextView.setText(((TextView) v).getText());
                    mPressedShowTextView.setVisibility(down ? VISIBLE : GONE);
                }
                return true;
            }
        };
        for (int i = 0; i < INDEX.length(); i++) {
            TextView letter = new TextView(context);
            letter.setText(String.valueOf(INDEX.charAt(i)));
            letter.setOnTouchListener(touch);
            addView(letter);
        }
    }

    public IndexBar setPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        textView.setVisibility(GONE);
        return this;
    }

    /** The stand-in always shows the fixed A-Z# index. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        return this;
    }

    public IndexBar setSourceDatas(List<?> datas) {
        return this;
    }
}

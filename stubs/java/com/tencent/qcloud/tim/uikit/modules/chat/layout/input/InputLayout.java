// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the chat input, here a row of the
// actions the app adds. The stand-in has no photo, capture, video, file or emoji input (with no IM
// service nothing of that kind can be sent), so the disable calls have nothing to hide.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;

public class InputLayout extends LinearLayout {

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableEmojiInput(boolean disable) {
    }

    public void addAction(InputMoreActionUnit action) {
        TextView view = new TextView(getContext());
        if (action.getTitleId() != 0) {
            view.setText(action.getTitleId());
        }
        view.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        view.setOnClickListener(action.getOnClickListener());
        addView(view);
    }
}

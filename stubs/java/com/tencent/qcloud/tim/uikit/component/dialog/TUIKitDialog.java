// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): its confirm dialog, built as a plain
// AlertDialog.
package com.tencent.qcloud.tim.uikit.component.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

public class TUIKitDialog {
    private final Context mContext;
    private AlertDialog.Builder mBuilder;
    private boolean mCancelOutside;
    private float mWidthRatio;

    public TUIKitDialog(Context context) {
        mContext = context;
    }

    public TUIKitDialog builder() {
        mBuilder = new AlertDialog.Builder(mContext);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        mBuilder.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancelOutside) {
        mCancelOutside = cancelOutside;
        return this;
    }

    public TUIKitDialog setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    /** Dialog width as a share of the screen width. */
    public TUIKitDialog setDialogWidth(float ratio) {
        mWidthRatio = ratio;
        return this;
    }

    public TUIKitDialog setPositiveButton(String text, View.OnClickListener listener) {
        mBuilder.setPositiveButton(text, clicks(listener));
        return this;
    }

    public TUIKitDialog setNegativeButton(String text, View.OnClickListener listener) {
        mBuilder.setNegativeButton(text, clicks(listener));
        return this;
    }

    public void show() {
        AlertDialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(mCancelOutside);
        dialog.show();
        if (mWidthRatio > 0) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthRatio);
            dialog.getWindow().setAttributes(params);
        }
    }

    private static DialogInterface.OnClickListener clicks(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }
}

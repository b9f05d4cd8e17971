/*
 * A builder-style DialogFragment pinned to the bottom of the screen. create stores the
 * FragmentManager, the setters record layout, dim, tag and a binding callback, and show adds the
 * dialog under that tag. onCreateView inflates the layout and hands it to the ViewListener.
 * onStart then stretches the window to full width, wraps its height and applies the dim amount.
 * Layout and dim survive recreation through the saved state; the listener and the manager do not.
 */
package com.sdk.cfwl.utils.view.bottomDiaolog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从底部弹出的对话框：布局由setLayoutRes指定，控件在ViewListener.bindView中绑定
 */
public class BottomDialog extends DialogFragment {

    /**
     * Used only by show(); it lives in a plain field, so it is not kept when the system recreates
     * the fragment.
     */
    private FragmentManager mFragmentManager;
    private int mLayoutRes;
    /**
     * Default dim of 0.2 darkens the content behind lightly; 0 leaves it as is and 1 makes it
     * fully dark.
     */
    private float mDimAmount = 0.2f;
    /**
     * show() uses this tag, so two dialogs with the same tag share one name in the manager.
     */
    private String mTag = "BottomDialog";
    private ViewListener mViewListener;
    private static final String KEY_LAYOUT_RES = "bottom_dialog_layout_res";
    private static final String KEY_DIM_AMOUNT = "bottom_dialog_dim_amount";

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.mFragmentManager = manager;
        return dialog;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public BottomDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public void show() {
        show(mFragmentManager, mTag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the dialog content is shown, otherwise a title bar takes space
        // above the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (savedInstanceState != null) {
            // After recreation the fields are back to their defaults, so the saved values are
            // restored before inflating; the current field value is only the fallback.
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES, mLayoutRes);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM_AMOUNT, mDimAmount);
        }
        View view = inflater.inflate(mLayoutRes, container, false);
        // After recreation the listener is null, so the view is inflated but no controls get
        // bound.
        if (mViewListener != null) {
            mViewListener.bindView(view);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putFloat(KEY_DIM_AMOUNT, mDimAmount);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null when the fragment is shown without a dialog, so both the dialog
        // and its window are checked.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // This is done in onStart because the dialog window has its final layout only once the
            // dialog exists; setting it earlier would be overwritten.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = mDimAmount;
            window.setAttributes(params);
        }
    }

    public interface ViewListener {
        void bindView(View v);
    }
}

/*
 * Modal confirmation dialog that inflates one of two layouts, shows a message and a top title, and
 * reports the user's choice to a Callback. Both constructors store the callback, and the optional
 * style, before setCustomDialog runs, because the layout choice and the click handlers depend on
 * them. setContent and setTitle return the dialog so calls can be chained before show.
 */
package cn.zalverix.app.util.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.feature.Callback;

public class MyConfirmDialog extends Dialog
{
    Callback callback;
    private TextView cancleBtn,sureBtn,content,upTv;

    /**
     * 0 selects the dialog_confirm1 layout and 1 selects dialog_version2.
     */
    private int styleInt = 0;

    public MyConfirmDialog(Context context, Callback callback) {
        super(context, R.style.CustomDialog);
        this.callback=callback;
        setCustomDialog();
    }


    public MyConfirmDialog(Context context, Callback callback, int styleInt) {
        super(context, R.style.CustomDialog);
        this.callback=callback;
        this.styleInt = styleInt;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = null;
        //内容区域
        if(styleInt == 0){
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm1, null);
        }else if(styleInt == 1){
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_version2, null);
        }
        //按钮区域
        sureBtn = (TextView) mView.findViewById (R.id.dialog_confirm_sure);
        cancleBtn = (TextView) mView.findViewById (R.id.dialog_confirm_cancle);
        content = (TextView) mView.findViewById (R.id.dialog_confirm_title);
        upTv = (TextView) mView.findViewById (R.id.dialog_confirm_top_tv);
        //按钮事件
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports 1 and cancel reports 0; the callback runs before the dialog is
                // cancelled.
                callback.callback(1);
                cancel();
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callback(0);
                cancel();
            }
        });
        super.setContentView(mView);
    }

    /**
     * The TextViews are looked up only in setCustomDialog, which the constructors run, so this
     * works on any constructed dialog.
     */
    public MyConfirmDialog setContent(String s){
        content.setText (s);
        return this;
    }

    public MyConfirmDialog setTitle(String s){
        upTv.setText (s);
        return this;
    }

}

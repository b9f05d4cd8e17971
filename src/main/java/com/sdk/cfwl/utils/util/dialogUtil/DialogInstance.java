/*
 * Builds and shows a bottom sheet offering photo, album and cancel actions, wiring each button to
 * one method of DialogThreeButtonClick. The dialog is returned so the caller can dismiss it later.
 */
package com.sdk.cfwl.utils.util.dialogUtil;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.sdk.cfwl.R;
import com.sdk.cfwl.utils.netUtil.RequestUrlMap;
import com.sdk.cfwl.utils.view.bottomDiaolog.BottomDialog;

public class DialogInstance {
    /**
     * 拍照操作
     */
    public static BottomDialog showMineDialog(FragmentManager fm, final DialogThreeButtonClick listener) {
        final BottomDialog bottomDialog = BottomDialog.create(fm);
        bottomDialog.setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View v) {
                RequestUrlMap.BaseUrl.contains("book0004");
                // These ids must exist in dialog_bottom_camera, the layout set further down.
                TextView tv1 = (TextView) v.findViewById(R.id.dialog_btn1);
                TextView tv3 = (TextView) v.findViewById(R.id.dialog_btn3);
                TextView tv4 = (TextView) v.findViewById(R.id.dialog_btn4);
                tv1.setText("拍照");
                tv3.setText("相册");
                tv4.setText("取消");
                // The photo button dismisses before calling ClickedOne, whereas the album and
                // cancel buttons call back first and dismiss afterwards.
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                        // A null listener is allowed; the dialog still closes.
                        if (listener != null) {
                            listener.ClickedOne();
                        }
                    }
                });
                tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.ClickedTwo();
                        }
                        bottomDialog.dismiss();
                    }
                });
                tv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.ClickedThree();
                        }
                        bottomDialog.dismiss();
                    }
                });
            }
        })
                .setLayoutRes(R.layout.dialog_bottom_camera)
                .setDimAmount(0.3f)
                .setTag("BottomDialog")
                .show();
        return bottomDialog;
    }


    /**
     * Callbacks for the three buttons: ClickedOne for photo, ClickedTwo for album, ClickedThree
     * for cancel.
     */
    public interface DialogThreeButtonClick {
        void ClickedOne();

        void ClickedTwo();

        void ClickedThree();
    }
}

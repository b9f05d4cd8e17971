/*
 * Builds its vertical layout in code: a bold centered title, padded content text, and a centered
 * 确定 text that acts as the button. Callers fill the texts through the chaining setters and then
 * call show themselves.
 */
package cn.zalverix.app.util.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.feature.Callback;

/**
 * 预约提示框：标题、内容和一个"确定"按钮，点"确定"回调 1 后关闭
 */
public class BookingDialog extends Dialog {

    private final TextView titleTv;
    private final TextView contentTv;

    public BookingDialog(Context context, final Callback callback) {
        super(context, R.style.CustomDialog);
        // 16 dp converted to pixels, for example 32 px at density 2.0.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleTv = new TextView(context);
        titleTv.setTypeface(null, Typeface.BOLD);
        titleTv.setGravity(Gravity.CENTER);
        contentTv = new TextView(context);
        contentTv.setPadding(0, pad, 0, pad);
        TextView sureBtn = new TextView(context);
        sureBtn.setText("确定");
        sureBtn.setGravity(Gravity.CENTER);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives 1 before cancel closes the dialog. cancel also notifies
                // any cancel listener that has been set.
                callback.callback(1);
                cancel();
            }
        });
        root.addView(titleTv);
        root.addView(contentTv);
        root.addView(sureBtn);
        setContentView(root);
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument
     * fills titleTv, while any other CharSequence reaches Dialog's own window title.
     */
    public BookingDialog setTitle(String s) {
        titleTv.setText(s);
        return this;
    }

    public BookingDialog setContent(String s) {
        contentTv.setText(s);
        return this;
    }
}

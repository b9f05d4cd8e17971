// Stands in for customview.ConfirmDialog (UpdateAppUtils 1.x, not on Maven Central): a message with
// a cancel and a confirm button, reported to the Callback as 0 and 1.
package customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import feature.Callback;

public class ConfirmDialog extends AlertDialog {
    public ConfirmDialog(Context context, final Callback callback) {
        super(context);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.callback(1);
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.callback(0);
            }
        });
    }

    public ConfirmDialog setContent(String content) {
        setMessage(content);
        return this;
    }
}

// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): shows Android toasts on the main
// thread. The app toasts before TUIKit.init (login form checks), so without TUIKit's context the
// running application is used.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    public static void toastLongMessage(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    public static void toastShortMessage(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    private static void toast(final String message, final int duration) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context(), message, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            BackgroundTasks.getInstance().runOnUiThread(show);
        }
    }

    private static Context context() {
        Context context = TUIKit.getAppContext();
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

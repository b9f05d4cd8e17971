// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): logs to logcat.
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

public class TUIKitLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

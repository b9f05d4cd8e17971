/*
 * Thin wrappers over android.util.Log at error and info level. Each call checks
 * RequestUrlMap.DEBUG, so the message is dropped whenever it is false.
 */
package com.sdk.cfwl.utils.util;

import android.util.Log;

import com.sdk.cfwl.utils.netUtil.RequestUrlMap;

/**
 * 日志，只在DEBUG时输出
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        if (RequestUrlMap.DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (RequestUrlMap.DEBUG) {
            Log.i(tag, msg);
        }
    }
}

/*
 * Stores and reads string values in the app's private SharedPreferences file named config. Every
 * value goes through toString on save, so callers get back a String whatever type they stored. A
 * null value is written as null, and a null default is read as null.
 */
package cn.zalverix.app;

import android.content.Context;

/**
 * SharedPreferences 工具(文件 "config")
 */
public class SP_Util {

    private static final String FILE_NAME = "config";

    /**
     * 读取字符串值，没有时返回默认值
     */
    public static Object getData(Context context, String key, Object defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getString(key, defValue == null ? null : defValue.toString());
    }

    /**
     * 保存字符串值
     */
    public static void saveData(Context context, String key, Object value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value == null ? null : value.toString()).apply();
    }
}

/*
 * Stores SDK values in one private preferences file. getInstance hands out a static instance that
 * each non-null context replaces, and objects are saved as JSON strings.
 */
package com.sdk.cfwl.utils.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * sdk的SharedPreferences存取
 */
public class SPUtils {
    private static final String SP_NAME = "cfwl_sdk";
    private static SPUtils instance;
    private SharedPreferences sp;

    private SPUtils(Context context) {
        // The application context is used so the statically held instance never keeps an activity
        // alive.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * context为空时沿用上一次的实例（处方详情医生端在initView之前就读取token）
     */
    public static synchronized SPUtils getInstance(Context context) {
        // A null context returns the previous instance, which is still null if no context was ever
        // passed, so the first call must supply one.
        if (context != null) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * 对象以json保存
     */
    public void put(String key, Object value) {
        // Gson serialises the object; reading it back means getString plus a Gson parse with the
        // right type.
        sp.edit().putString(key, new Gson().toJson(value)).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from an unset value.
        return sp.getInt(key, -1);
    }
}

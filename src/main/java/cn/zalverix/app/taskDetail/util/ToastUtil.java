/*
 * Shows short-duration toasts. Each overload builds and shows a Toast at once, and the
 * one-argument form uses MyApplication.mContext.
 */
package cn.zalverix.app.taskDetail.util;

import android.content.Context;
import android.widget.Toast;

import cn.zalverix.app.application.MyApplication;

/**
 * 吐司工具
 */
public class ToastUtil {

    /**
     * 用应用的 Context 显示
     */
    public static void show(String info) {
        show(MyApplication.mContext, info);
    }

    public static void show(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Here info is a string resource id that Toast.makeText resolves; it is not a number to print.
     */
    public static void show(Context context, int info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * 高德搜索失败时显示错误码
     */
    public static void showerror(Context context, int rCode) {
        Toast.makeText(context, "搜索失败，错误码：" + rCode, Toast.LENGTH_SHORT).show();
    }
}

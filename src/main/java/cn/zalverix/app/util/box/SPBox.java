/*
 * Holds SharedPreferences file and key names, plus a helper giving one day in milliseconds.
 */
package cn.zalverix.app.util.box;

/**
 * 本地存储常量
 */

public class SPBox {

    public static Long getDayLong() {
        // 24*60*60*1000 is 86,400,000, which fits in an int before widening.
        long millis = 24 * 60 * 60 * 1000;
        return millis;
    }

    //第一次登录状态---用于加载引导页
    public static final String FIRST_LOGIN = "first_login";

    //存储开启通知时间戳
    public static final String OPEN_NOTIFICATION = "open_notification";

    //wdit_app  sharedpreferences  文件目录
    public static final String WDIT_APP = "wdit_app_sp";
}

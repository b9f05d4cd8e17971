/*
 * Stand-alone helpers for screens: an image Uri to a file path, hiding the soft keyboard, a
 * mobile-number check and dp-to-pixel conversion.
 */
package com.sdk.cfwl.utils.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

public class Utils {

    /**
     * 图片uri转文件路径（file:// 直接取路径，content:// 查媒体库）
     */
    public static String Uri2Path(Context context, Uri uri) {
        // file Uris already carry the path. Anything else is looked up in the media store's DATA
        // column, and the result is null when the query gives no cursor or no row.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was opened, not only when it was shown
            // implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobile(String mobile) {
        // Needs exactly 11 digits: 1, then 3 to 9, then nine more. A number whose second digit is
        // 2 fails, and so does one with ten or twelve digits.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest: 7 dp at density 1.5 gives 10.5 + 0.5 =
        // 11.0, so 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

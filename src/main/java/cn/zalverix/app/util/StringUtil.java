/*
 * Null-tolerant checks for empty and blank strings.
 */
package cn.zalverix.app.util;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null、空串或只含空白字符时为 true
     */
    public static boolean isBlank(String s) {
        // trim removes only characters up to U+0020, so a full-width space still counts as
        // content.
        return s == null || s.trim().length() == 0;
    }

    /**
     * null 或空串时为 true
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

/*
 * Converts between strings and Date objects, using Locale.CHINA for both parsing and formatting.
 */
package cn.zalverix.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 时间戳(毫秒)转 Date；不是纯数字时按 pattern 解析，解析不了返回 null
     */
    public static Date stempToDate1(String stamp, String pattern) {
        if (stamp == null) {
            return null;
        }
        // Input made only of digits is read as epoch milliseconds. A digit string too large for a
        // long makes parseLong throw NumberFormatException, which this method does not catch.
        if (stamp.matches("\\d+")) {
            return new Date(Long.parseLong(stamp));
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(stamp);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Date 按 pattern 格式化；date 为 null 时返回空串
     */
    public static String DateToString(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}

// Stand-in for the project's copy of Tencent TUIKit (com.tencent.qcloud.tim.uikit): DateExchange
// is the copy's own member, written from its caller (epoch milliseconds to a pattern).
package com.tencent.qcloud.tim.uikit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {
    public static String DateExchange(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}

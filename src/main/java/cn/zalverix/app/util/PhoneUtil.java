/*
 * Returns true only for an 11-digit string starting with 1 and matching the pattern; null gives
 * false.
 */
package cn.zalverix.app.util;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneUtil {

    /** 与注册、登录页相同的手机号规则 */
    private static final Pattern PHONE = Pattern.compile("^1[3|4|5|6|7|8|9][0-9]\\d{8}$");

    public static boolean validatePhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}

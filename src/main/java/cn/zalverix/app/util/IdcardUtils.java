/*
 * Checks an ID number's shape, checks that its embedded birth date is real and not in the future,
 * and for 18 characters verifies a weighted check character.
 */
package cn.zalverix.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验：18 位(出生日期 + 校验码)或 15 位(出生日期)
 */
public class IdcardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean validateCard(String card) {
        if (card == null) {
            return false;
        }
        // Trimming and upper-casing let a lowercase trailing x pass.
        card = card.trim().toUpperCase();
        if (card.matches("\\d{17}[0-9X]")) {
            if (!validDate(card.substring(6, 14))) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (card.charAt(i) - '0') * WEIGHTS[i];
            }
            // The weighted sum of the first 17 digits, modulo 11, picks the expected last
            // character. A remainder of 0 needs '1', and a remainder of 2 needs 'X'.
            return CHECK_CODES.charAt(sum % 11) == card.charAt(17);
        }
        // A 15-digit number carries a six-digit yyMMdd birth date, which is taken to be in the
        // 1900s.
        return card.matches("\\d{15}") && validDate("19" + card.substring(6, 12));
    }

    private static boolean validDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them over.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}

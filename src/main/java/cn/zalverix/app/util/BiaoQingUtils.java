/*
 * Supplies an InputFilter that rejects inserted text containing any character in the pattern's
 * ranges and shows a toast when it does.
 */
package cn.zalverix.app.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * 表情工具
 */
public class BiaoQingUtils {

    private static final Pattern EMOJI = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * 输入框过滤器：不允许输入表情
     */
    public static InputFilter getNotInput(final Context context) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole source is scanned, so pasting text that contains one matching
                // character drops the entire insertion. Returning null keeps the input unchanged.
                if (EMOJI.matcher(source).find()) {
                    Toast.makeText(context, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
    }
}

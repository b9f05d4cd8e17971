/*
 * Reports whether a string holds a char counted as emoji. That means a control char below 0x20
 * other than NUL, tab, LF or CR, or any UTF-16 unit above 0xD7FF, unless it is one of the listed
 * punctuation marks.
 */
package cn.zalverix.app.util.security;

import org.apache.commons.lang3.StringUtils;

/**
 * 这里所用到的原理是对比Unicode值的范围，符合直接propert给抛弃
 * 想过可以用emoji的字符范围进行匹配，但是突然觉得可怕，此处用最简单方式进行处理
 */

public class EmojiFilter {

    public static boolean containsEmoji(String source){
        // Null, empty or whitespace-only input returns false without scanning.
        if (StringUtils.isBlank(source)){
            return false;
        }
        int length = source.length();
        for (int i = 0; i < length; i++) {
            char codePoint = source.charAt(i);
            if (isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        // Full-width marks like '，' (U+FF0C) lie above 0xD7FF, so they are listed here to let them
        // pass.
        if(codePoint == '？' || codePoint == '?' ||  codePoint == '！' || codePoint == '!' ||
                codePoint == '，' || codePoint ==',' || codePoint == '：' || codePoint == ':' ||
                codePoint == '～' || codePoint == '~' || codePoint == '；' || codePoint == ';' ||
                codePoint == '（' || codePoint == '(' || codePoint == '(' || codePoint == '）'||
                codePoint == ')' || codePoint == ')' || codePoint == 'Д' || codePoint == 'ﾟ'
                )
            return false ;

        // Emoji beyond U+FFFF come as surrogate pairs, so "a😀" is caught at its unit 0xD83D, while
        // 中 (U+4E2D) passes.
        return (codePoint != 0x0 && codePoint != 0x9 && codePoint != 0xA && codePoint != 0xD
                && (codePoint < 0x20 || codePoint > 0xD7FF)) ||
                (codePoint >= 0xE000 && codePoint <= 0xFFFD) ||
                (codePoint >= 0x10000 && codePoint <= 0x10FFFF);


    }
}

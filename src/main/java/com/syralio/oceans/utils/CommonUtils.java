/*
 * String helpers: a blank check, and a scan for code points in a few emoji-related Unicode ranges.
 */
package com.syralio.oceans.utils;

public class CommonUtils {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isStringNull(String s) {
        // trim removes only chars up to U+0020, so a string of ideographic spaces (U+3000) is not
        // blank.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 是否含有 emoji 表情
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); ) {
            // Read by code point, so a surrogate pair such as U+1F600 is tested as 0x1F600 rather
            // than as two halves.
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF   // 表情、符号、图形
                || codePoint >= 0x2600 && codePoint <= 0x27BF // 杂项符号、装饰符号
                || codePoint >= 0x2B00 && codePoint <= 0x2BFF // 箭头、星形等
                || codePoint == 0x200D || codePoint == 0xFE0F; // 连接符、变体选择符
    }
}

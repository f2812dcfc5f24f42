/*
 * Maps one character to a lowercase initial letter. ASCII letters are lowercased. Any other
 * character is encoded as GB2312, and its two-byte code is located in an ascending table of start
 * codes; the matching index gives the letter.
 */
package com.selnovex.app.views.sidebar;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母: GB2312 一级汉字按拼音排序, 由区位码所在的区间得到首字母
 */
public class CharacterParser {

    private static final int[] LETTER_START_CODES = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614,
            48119, 48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52698,
            52698, 52980, 53689, 54481};
    private static final int LAST_CODE = 55289;

    private static CharacterParser instance = new CharacterParser();

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * 一个汉字的拼音首字母(小写); 字母原样(小写); 其他字符(及二级汉字)返回 0
     */
    char getInitial(char c) {
        if (c < 128) {
            return Character.isLetter(c) ? Character.toLowerCase(c) : 0;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length < 2) {
            return 0;
        }
        // Example of the lookup: a code at least LETTER_START_CODES[2] but below
        // LETTER_START_CODES[3] returns 'a' + 2 = 'c'. Codes outside the table range, or results
        // shorter than two bytes, give 0.
        int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
        if (code < LETTER_START_CODES[0] || code > LAST_CODE) {
            return 0;
        }
        // Scanning from the end finds the last start code that is not above the code.
        for (int i = LETTER_START_CODES.length - 1; i >= 0; i--) {
            if (code >= LETTER_START_CODES[i]) {
                return (char) ('a' + i);
            }
        }
        return 0;
    }
}

/*
 * Builds a letter string from text by replacing each character with the initial that
 * CharacterParser gives for it.
 */
package com.selnovex.app.views.sidebar;

/**
 * 字符串转拼音(每个汉字取首字母), 用于城市按字母排序
 */
public class PinYinUtils {

    /**
     * 如 "北京" -> "bj"; 认不出的字符原样保留
     */
    public String getStringPinYin(String str) {
        if (str == null) {
            return null;
        }
        CharacterParser parser = CharacterParser.getInstance();
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            // A 0 initial keeps the original character, so digits, punctuation and unmatched
            // characters pass through unchanged; ASCII letters come back lowercase.
            char initial = parser.getInitial(c);
            sb.append(initial == 0 ? c : initial);
        }
        return sb.toString();
    }
}

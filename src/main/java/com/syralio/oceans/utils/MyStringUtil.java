/*
 * Blank check: true for null, or when trim() leaves nothing.
 */
package com.syralio.oceans.utils;

public class MyStringUtil {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}

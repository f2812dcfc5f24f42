/*
 * True for null or zero-length strings; whitespace counts as content.
 */
package com.selnovex.app.utils;

public class MyStringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}

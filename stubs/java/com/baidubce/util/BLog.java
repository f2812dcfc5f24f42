// Stand-in for com.baidubce.util.BLog of the Baidu BOS Android SDK, which the served bce-java-sdk lacks.
package com.baidubce.util;

/** The BOS SDK's log switch. */
public class BLog {

    private static boolean enabled;

    public static void enableLog() {
        enabled = true;
    }
}

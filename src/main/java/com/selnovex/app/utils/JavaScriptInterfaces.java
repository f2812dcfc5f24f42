package com.selnovex.app.utils;

/**
 * 网页与 App 之间的 JS 桥
 */
public class JavaScriptInterfaces {

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class JavaScriptInterface {
    }
}

/*
 * A WebView subclass whose three constructors pass straight to WebView, with one extra method that
 * installs a ZpWebChromeClient built around the given callback.
 */
package com.selnovex.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 支持网页选择文件的 WebView
 */
public class ZpWebView extends WebView {

    public ZpWebView(Context context) {
        super(context);
    }

    public ZpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZpWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call builds a fresh client and sets it as the chrome client, so it replaces any client
     * set earlier, including one from a previous call.
     */
    public void setOpenFileChooserCallBack(ZpWebChromeClient.OpenFileChooserCallBack callBack) {
        setWebChromeClient(new ZpWebChromeClient(callBack));
    }
}

/*
 * Hands a web page's file-chooser requests to an OpenFileChooserCallBack. One path serves the
 * older openFileChooser entry with a single-Uri callback, the other serves onShowFileChooser with
 * a Uri-array callback.
 */
package com.selnovex.app.utils;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页的文件选择(input type=file)交给页面处理
 */
public class ZpWebChromeClient extends WebChromeClient {

    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public ZpWebChromeClient(OpenFileChooserCallBack callBack) {
        mOpenFileChooserCallBack = callBack;
    }

    // Android 4.1 - 4.4 (WebView 隐藏的回调)
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }

    // Android 5.0+
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Returning false leaves the request to WebView's default handling. Returning true means
        // the callback now owns filePathCallback and must call it, with null on cancel, before
        // another chooser can open.
        if (mOpenFileChooserCallBack == null) {
            return false;
        }
        mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback, fileChooserParams);
        return true;
    }

    public interface OpenFileChooserCallBack {
        /**
         * Receives the older single-Uri callback together with the page's accept-type string.
         */
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }
}

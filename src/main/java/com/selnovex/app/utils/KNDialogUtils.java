/*
 * Forwards toasts to ToastUtils and keeps one static loading dialog for hideLoadingToast to
 * dismiss.
 */
package com.selnovex.app.utils;

import android.content.Context;

import com.selnovex.app.views.KNLoadingDialog;

public class KNDialogUtils {
    private static KNLoadingDialog knLoadingDialog;

    public static void showToast(Context mContext, String msg) {
        ToastUtils.normal(msg);
    }

    public static void showLongToast(Context mContext, String text) {
        ToastUtils.normalLong(text);
    }

    public static void showLoadingToast(Context mContext, String text) {
        // Each call overwrites the stored reference, so hideLoadingToast dismisses only the most
        // recently shown dialog.
        knLoadingDialog = new KNLoadingDialog(mContext, text);
        knLoadingDialog.setCanceledOnTouchOutside(false);
        knLoadingDialog.show();
    }

    public static void hideLoadingToast() {
        if (knLoadingDialog != null) {
            knLoadingDialog.dismiss();
        }
    }
}

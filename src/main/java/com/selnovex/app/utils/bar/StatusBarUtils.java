/*
 * A single static helper that paints the status bar with a colour taken from a resource id.
 */
package com.selnovex.app.utils.bar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class StatusBarUtils {

    /**
     * 设置状态栏背景色
     *
     * @param colorId 颜色资源id
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorId) {
        Window window = activity.getWindow();
        // setStatusBarColor has effect only when translucent status is cleared and system bar
        // backgrounds are drawn; ContextCompat resolves the colour resource through the activity.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}

/*
 * Static status bar helpers: one reads the bar's height from the platform dimension resource, and
 * the other sets the window's system UI flags for edge-to-edge layout and text colour.
 */
package com.selnovex.app.utils.bar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own status_bar_height dimen; getIdentifier returns 0 when it is
        // absent, and the height reported is then 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * @param light      状态栏字体为白色
     * @param fullScreen 内容延伸到状态栏下面(状态栏透明)
     */
    public static void setStatusTextColor(boolean light, boolean fullScreen, Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starts from no flags and writes the whole value at the end, so any system UI flags set
        // earlier on the decor view are replaced.
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // setStatusBarColor only takes effect when translucent status is off and the window
            // draws system bar backgrounds, hence this pair of flag changes.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The light-status-bar flag (dark icons) exists only from API 23, so on older devices
        // light false leaves the text white.
        if (!light && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}

/*
 * Small display helpers: dp-to-pixel conversion delegated to DensityUtil, and the screen width in
 * pixels from the context's display metrics.
 */
package com.selnovex.app.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

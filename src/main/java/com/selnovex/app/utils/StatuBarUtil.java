/*
 * Pushes a view down by the status bar height, so content laid out under the status bar is not
 * covered by it.
 */
package com.selnovex.app.utils;

import android.view.View;
import android.view.ViewGroup;

import com.selnovex.app.utils.bar.StatusBarUtil;

public class StatuBarUtil {

    /**
     * 把view往下移一个状态栏的高度(用于内容延伸到状态栏下面的页面)
     */
    public static void offsetView(View view) {
        int height = StatusBarUtil.getStatusBarHeight(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // With margin layout params the top margin grows; otherwise the top padding does. Each
        // call adds the height again, so calling twice offsets the view twice.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += height;
            view.setLayoutParams(lp);
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}

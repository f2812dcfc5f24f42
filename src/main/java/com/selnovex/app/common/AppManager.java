/*
 * Static helpers for closing one activity or every activity in the current task. Both do nothing
 * when given null, and AppExit also ignores a non-activity context.
 */
package com.selnovex.app.common;

import android.app.Activity;
import android.content.Context;

/**
 * 页面的关闭与整个应用的退出
 */
public class AppManager {

    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 退出应用: 关闭当前任务里的所有页面
     */
    public static void AppExit(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}

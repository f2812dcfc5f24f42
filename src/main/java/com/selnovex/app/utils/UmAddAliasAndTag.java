/*
 * Adds and removes an alias on this device's Umeng push registration through PushAgent. Both calls
 * return at once, and the result arrives later in the callback, which logs only on success.
 */
package com.selnovex.app.utils;

import android.app.Activity;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class UmAddAliasAndTag {

        /**
         * @descrption 友盟注册别名
         * @param alias 别名
         * @param aliasType 别名类型
         * @param activity
         */
    public static void addUmengAlias(String alias, String aliasType,Activity activity) {
        // A failed add writes nothing to the log, and the message text is ignored.
        PushAgent.getInstance(activity).addAlias(alias, aliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isSuccess){
                    Log.d("jzy", "友盟注册: addExclusiveAlias "+isSuccess);
                }
            }
        });
    }

    /**
     * @descrption 友盟移除别名
     * @param alias 别名
     * @param aliasType 别名类型
     * @param activity
     */

    public static void RemoveAlias(String alias, String aliasType,Activity activity) {
        // On success, the returned message itself is logged, with "isSuccess" as the tag.
        PushAgent.getInstance(activity).deleteAlias(alias, aliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isSuccess){
                    Log.e("isSuccess", message);
                }
            }
        });
    }

}

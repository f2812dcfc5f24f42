/*
 * Reads the signed-in account's token and user name from one private preferences file, giving an
 * empty string for a key that was never stored. getToken goes through the shared instance while
 * getUid is static, and both read the file again on every call.
 */
package com.syralio.oceans.global.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前登录账号：登录时保存在 SharedPreferences "KNiu" 里的 token 和用户名
 */
public class AccountHelper {
    private static final String PREFS = "KNiu";
    private static final AccountHelper sInstance = new AccountHelper();

    public static AccountHelper getInstance() {
        return sInstance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    public static String getUid(Activity activity) {
        return prefs(activity).getString("user_name", "");
    }
}

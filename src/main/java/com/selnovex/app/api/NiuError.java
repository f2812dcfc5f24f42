/*
 * Lists error codes, each paired with a string resource id, and looks them up by code, falling
 * back to the unknown-error constant. getMsg uses a custom message set at runtime first, then the
 * resource string, then an empty string. Enum constants are single shared instances, so
 * setCustomMsg and setThrowable change that constant for every later caller.
 */
package com.selnovex.app.api;

import android.content.Context;
import android.text.TextUtils;

import com.selnovex.app.R;

public enum  NiuError {
    /**
     * 一些错误码
     */
    ERROR_COMMON_UNKNOWN_ERROR(1, R.string.common_unknown_error),
    ERROR_COMMON_NETWORK_ERROR(2, R.string.common_network_error),
    ERROR_COMMON_PARA_ERROR(120, R.string.common_param_error),//后台接口
    ERROR_COMMON_S_ERROR(500, R.string.common_response_error),//服务器错误
    ERROR_COMMON_o_ERROR(630, R.string.common_sava_fail__error),//对象保存失败(中台)

    ERROR_COMMON_VOILD(999, R.string.common_invalid_login_error),
    ERROR_COMMON_V(1210, R.string.common_invalid_code_error);
    /**
     * Compared by valueOf; the seven constants all have different codes, so the first match is the
     * only match.
     */
    private int mCode;
    private int mMsg;
    /**
     * Once set, it takes priority over the resource id in getMsg until it is replaced with an
     * empty or null value.
     */
    private String mCustomMsg;

    public void setCustomMsg(String customMsg) {
        mCustomMsg = customMsg;
    }

    private Throwable mThrowable;

    /**
     * With msg 0, getMsg can return only a custom message or an empty string.
     */
    NiuError(int code) {
        this(code, 0);
    }

    NiuError(int code, int msg) {
        this(code, msg, null);
    }


    NiuError(int code, int msg, Throwable throwable) {
        this.mCode = code;
        this.mMsg = msg;
        this.mThrowable = throwable;
    }

    public void setThrowable(Throwable throwable) {
        mThrowable = throwable;
    }


    public int getCode() {
        return mCode;
    }

    public static NiuError valueOf(int code) {
        return valueOf(code, NiuError.ERROR_COMMON_UNKNOWN_ERROR);
    }


    /**
     * Linear scan over all constants; for example, code 500 returns ERROR_COMMON_S_ERROR and code
     * 404 returns defaultError, which is null if the caller passes null.
     */
    public static NiuError valueOf(int code, NiuError defaultError) {
        for (NiuError error : NiuError.values()) {
            if (error.getCode() == code) {
                return error;
            }
        }
        return defaultError;
    }

    /**
     * Example: with no custom message and mMsg set to R.string.common_network_error, it returns
     * that resource's text; with mMsg 0 and no custom message, it returns "".
     */
    public String getMsg(Context context) {
        if (!TextUtils.isEmpty(mCustomMsg)) {
            return mCustomMsg;
        }
        if (mMsg != 0) {
            return context.getString(mMsg);
        }
        return "";
    }

    public int getMsgRes() {
        return mMsg;
    }
}

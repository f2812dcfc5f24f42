/*
 * Declares the success and error hooks that MyCallBack calls from Retrofit's response callback.
 */
package com.selnovex.app.api;

import android.content.Context;

import okhttp3.ResponseBody;

public interface IMyCallBack<T>  {
    void onSucess(T data);
    void OnError( Context context,ResponseBody errorBody);
}

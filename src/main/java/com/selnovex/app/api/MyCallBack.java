/*
 * Adapts Retrofit's Callback to the two hooks of IMyCallBack: successful responses whose body is a
 * BaseResponse go to onSucess, and all other responses go to OnError with the error body. The
 * default OnError parses that body as a BaseResponse and shows its message as a short toast. It
 * skips empty messages, one exact server message and any message containing a second fixed text.
 * Subclasses override onSucess; onFailure does nothing.
 */
package com.selnovex.app.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.global.SPApplication;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCallBack<T>  implements Callback<T>, IMyCallBack<T> {
    @Override
    public void onSucess(T data) {

    }

    @Override
    public void OnError(Context context,ResponseBody errorBody) {
        // successful responses that are not a BaseResponse carry no error body
        if (errorBody == null) {
            return;
        }
        try {
            String errmessage=errorBody.string();

            // Gson returns null for empty input, which is why message is checked for null before
            // use.
            BaseResponse message = new Gson().fromJson(errmessage, BaseResponse.class);
            if (message != null && !TextUtils.isEmpty(message.message) && !message.message.equals("授权未通过") && !message.message.contains("验签失败")){
                // Uses the application context because the context argument can be null, as it is
                // when called from onResponse.
                Toast.makeText(SPApplication.getContext(),message.message, Toast.LENGTH_SHORT).show();
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Only 2xx responses whose body is a BaseResponse count as success; a null body also fails
        // the instanceof check and goes to OnError.
        if (response.isSuccessful()&&response.body() instanceof BaseResponse){
            onSucess(response.body());
        }else {
            OnError(null,response.errorBody());
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

    }
}

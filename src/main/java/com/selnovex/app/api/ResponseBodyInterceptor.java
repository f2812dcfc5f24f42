package com.selnovex.app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 读出响应体后交给 {@link #intercept(Response, String, String)} 处理的拦截器
 */
public abstract class ResponseBodyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        MediaType mediaType = body.contentType();
        String content = body.string();
        Response copy = response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        Response result = intercept(copy, String.valueOf(response.code()), content);
        return result != null ? result : copy;
    }

    abstract Response intercept(Response response, String resCode, String content);
}

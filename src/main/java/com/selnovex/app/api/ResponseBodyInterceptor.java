package com.selnovex.app.api;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp 拦截器：子类在 intercept(Chain) 里读出响应体，再按 HTTP 状态码和内容处理响应
 */
public abstract class ResponseBodyInterceptor implements Interceptor {

    abstract Response intercept(Response response, String resCode, String content);
}

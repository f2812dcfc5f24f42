/*
 * Receives one request's outcome: either a parsed result, or a status and its cause.
 */
package com.syralio.oceans.http;

/**
 * 网络请求结果回调
 */
public interface ResponseCallback<T> {

    void onSuccess(T t);

    void onFailed(int status, Throwable e);
}

// Stand-in for xUtils 2 (com.lidroid.xutils.http.ResponseInfo), not served by any registry.
package com.lidroid.xutils.http;

/** The result of a finished request (for a download: the file). */
public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}

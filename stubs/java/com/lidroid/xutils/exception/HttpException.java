// Stand-in for xUtils 2 (com.lidroid.xutils.exception.HttpException), not served by any registry.
package com.lidroid.xutils.exception;

/** A failed HTTP exchange, with the status code when the server answered. */
public class HttpException extends Exception {

    private int exceptionCode;

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}

package com.lidroid.xutils.exception;

/** Replacement for xUtils 2's HttpException: a failed request, with the HTTP status code (0 when none). */
public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}

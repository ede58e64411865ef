package com.lidroid.xutils.http;

/** Replacement for xUtils 2's ResponseInfo: the outcome of a request (for a download, the file). */
public final class ResponseInfo<T> {

    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}

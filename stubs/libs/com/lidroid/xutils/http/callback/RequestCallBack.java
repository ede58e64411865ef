package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/** Replacement for xUtils 2's RequestCallBack: how a request went, on the main thread. */
public abstract class RequestCallBack<T> {

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);

    /** Progress: bytes so far of total (total -1 when the server doesn't say). */
    public void onLoading(long total, long current, boolean isUploading) {
    }
}

/*
 * Supplies reusable transformers for Observable.compose. Each runs the upstream work on a
 * background scheduler and delivers every emission, error and completion on the Android main
 * thread.
 */
package com.valviren.appframe.util.net;

import io.reactivex.ObservableTransformer;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 项目名称：AppFrame
 * 功能描述：线程切换：在子线程请求，在主线程回调
 */
public class RxTransformer {

    /**
     * 网络请求：io线程执行，主线程回调
     */
    public static <T> ObservableTransformer<Response<T>, Response<T>> requestCompose() {
        // subscribeOn picks the thread the request runs on, while observeOn moves only what
        // follows it. Operators placed after compose therefore also run on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 耗时任务：新线程执行，主线程回调
     */
    public static <T> ObservableTransformer<T, T> schedulerCompose() {
        // Schedulers.newThread starts a fresh thread for each subscription instead of reusing the
        // io pool.
        return upstream -> upstream.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

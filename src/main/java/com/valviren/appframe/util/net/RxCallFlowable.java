/*
 * Subscribes to RxJava Flowables of Retrofit Responses, sorting each response into success or
 * failure and turning failures into toasts on the given BaseView. Subclasses supply onSuccess;
 * onFailed can be overridden to handle error bodies differently.
 */
package com.valviren.appframe.util.net;

import com.valviren.appframe.R;
import com.valviren.appframe.base.BaseView;

import io.reactivex.FlowableSubscriber;

import java.io.IOException;

import org.reactivestreams.Subscription;

import retrofit2.Response;

/**
 * 项目名称：AppFrame
 * 功能描述：请求过程中统一处理错误回调
 */

public abstract class RxCallFlowable<T> implements FlowableSubscriber<Response<T>> {

    private BaseView mView;

    /**
     * @param mView 用于显示提示信息的视图
     */
    public RxCallFlowable(BaseView mView) {
        this.mView = mView;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Subscription s) {
        // Asks for unbounded demand, so the source emits without waiting for further request
        // calls.
        s.request(Long.MAX_VALUE);
    }
    @Override
    public void onNext(Response<T> response) {
        // As in RxCallBack, 200, 201 and 204 reach onSuccess (204 with a null body); every other
        // code is treated as a failure.
        if (200 == response.code() || 201 == response.code() || 204 == response.code()) {
            onSuccess(response.body());
        } else {
            try {
                // The error body is read as a string; if reading throws, onFailed gets null and
                // shows the generic failure text.
                onFailed(mView, response.errorBody() == null ? null : response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
                onFailed(mView, null);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Every thrown error, whatever its type, gives the same network-unavailable message;
        // onFailed is not called on this path.
        mView.showToast(R.string.network_unavailable);


        t.printStackTrace();
    }

    @Override
    public void onComplete() {

    }

    public void onFailed(BaseView view, String errMsg) {
        // Null and empty messages both fall back to request_fail; only a non-empty error body is
        // shown as it is.
        if (errMsg != null) {
            if (!errMsg.isEmpty()) {
                view.showToast(errMsg);
            } else {
                view.showToast(R.string.request_fail);
            }
        } else {
            view.showToast(R.string.request_fail);
        }
    }
}

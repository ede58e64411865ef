/*
 * Sends the cancel-audit decision to the server through Retrofit and RxJava, and reports the
 * result back to the view. Each request runs on a new thread, and its callbacks run on the main
 * thread. Each subscription is kept in compositeDisposable so that unSubscribe can cancel pending
 * calls before dropping the view. agreeCancel must not be called after unSubscribe, since its
 * callbacks use mView.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel;

import com.sylavio.YMSJ.data.MyOrderRequestService;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class OrderCancelPresenter implements OrderCancelContract.Presenter {

    private OrderCancelContract.View mView;
    /**
     * Holds each request's Disposable. clear() disposes them but leaves the container usable for
     * later requests.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    public void subscribe() {
    }

    public OrderCancelPresenter(OrderCancelContract.View view) {
        this.mView = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        //将网络request请求回调监听绑定在当前上下文内，并且在取消订阅时清除，防止Activity销毁后发生空指针
        compositeDisposable.clear();
        // 将Activity的持有者Activity置空
        mView = null;
    }


    /**
     * cancelState  0表示不同意，1表示同意
     *
     * @param cancelState
     * @param orderId
     */
    @Override
    public void agreeCancel(String cancelState, String orderId) {
        RetrofitUtil.getInstance().create(MyOrderRequestService.class)
                .cancelAudit(cancelState, orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered before the dialog is shown. If
                        // unSubscribe runs mid-request, it disposes this call, and no later
                        // callback reaches the nulled view.
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        mView.agerrCancelOnSuccess();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }
}

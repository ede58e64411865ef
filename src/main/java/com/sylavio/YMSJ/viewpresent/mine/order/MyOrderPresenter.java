/*
 * Runs the order screen's network requests and hands results to the view. Every request method
 * follows one pipeline: create a service from the RetrofitUtil singleton, subscribe on a new
 * thread, observe on the main thread, and subscribe an RxCallBack that records its Disposable in
 * compositeDisposable and forwards success data to mView. unSubscribe cancels everything recorded
 * and detaches the view, after which results are dropped. Only success is handled here; other
 * outcomes are left to RxCallBack.
 */
package com.sylavio.YMSJ.viewpresent.mine.order;

import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.MyOrderRequestService;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 我的订单Presenter
 */
public class MyOrderPresenter implements MyOrderContract.Presenter {

    /**
     * Set in the constructor and nulled by unSubscribe; every callback checks it before use.
     */
    private MyOrderContract.View mView;
    /**
     * Collects each request's Disposable so unSubscribe can cancel calls still in flight.
     */
    private CompositeDisposable compositeDisposable;

    public MyOrderPresenter(MyOrderContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Requests are not started here; the view starts them by calling the methods below.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes the current requests but, unlike dispose(), lets the composite accept
        // new ones, so requests added after unSubscribe are not disposed at once.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getMyOrderMessage() {
        // Order counts come from LoginRequestService, while the other three requests use
        // MyOrderRequestService.
        RetrofitUtil.getInstance()
                .create(LoginRequestService.class)
                .getMyOrderMessage()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<MineBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here is what lets unSubscribe cancel this
                        // request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<MineBean> data) {
                        // Drops the result if unSubscribe has already detached the view.
                        if (mView != null) {
                            mView.getMyOrderMessageSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void getLogisticsInfo(String logisticsNo, String orderId) {
        // Logistics number, then order id, passed on as given.
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .getLogisticsInfo(logisticsNo, orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<TestBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(TestBean data) {
                        if (mView != null) {
                            mView.LogisticsInfoSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void getLogisticsDays() {
        // Takes no arguments; the result goes to LogisticsDaysSuccess.
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .getLogisticsDays()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<TestBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(TestBean data) {
                        if (mView != null) {
                            mView.LogisticsDaysSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void getViewCardNumber(String orderId) {
        // Returns a list, unlike the two single-object logistics calls.
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .getViewCardNumber(orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<TestBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<TestBean> data) {
                        if (mView != null) {
                            mView.getViewCardNumberOnSuccess(data);
                        }
                    }
                });
    }
}

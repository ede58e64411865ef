/*
 * Loads the customer summary for one user through a Retrofit service and hands the result to the
 * view. Each request's disposable is kept in a shared CompositeDisposable, so unSubscribe can
 * cancel any request still running.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer;

import android.content.Context;

import com.sylavio.YMSJ.data.MyCustomerRequestService;
import com.sylavio.YMSJ.data.beans.MyCustomerBeans;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyCustomerGeneralPresenter implements MyCustomerGeneralContract.Presenter {

    private MyCustomerGeneralContract.View mView;
    private Context mContext;
    private CompositeDisposable compositeDisposable;

    public MyCustomerGeneralPresenter(MyCustomerGeneralContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // clear disposes every tracked request but, unlike dispose, leaves the container usable
        // for later calls to getCustomer.
        compositeDisposable.clear();
    }

    @Override
    public void getCustomer(Integer userId) {
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class)
                .customer(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyCustomerBeans>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyCustomerBeans data) {
                        mView.getCustomerCallback(data);
                    }
                });
    }

    @Override
    public void subscribe() {

    }
}

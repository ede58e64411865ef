/*
 * A minimal presenter for the order tabs screens: it keeps the view and a CompositeDisposable,
 * subscribe does nothing, and unSubscribe clears the container.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem;

import io.reactivex.disposables.CompositeDisposable;

public class WaterSystemOrderPresenter implements WaterSystemOrderContract.Presenter {
    private WaterSystemOrderContract.View view;

    /**
    * 使用CompositeDisposable管理Disposable，提供清除全部，单个清除方法
    * */
    private CompositeDisposable compositeDisposable;
    public WaterSystemOrderPresenter(WaterSystemOrderContract.View view){
        this.view=view;
        compositeDisposable=new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // clear disposes whatever was added and, unlike dispose, leaves the container usable for
        // later additions.
        compositeDisposable.clear();
    }

    @Override
    public void subscribe() {

    }



}

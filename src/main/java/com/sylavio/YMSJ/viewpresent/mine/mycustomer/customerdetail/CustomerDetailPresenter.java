/*
 * Holds the customer detail view, the context and a disposable container. It starts no work on
 * subscribe, and on unsubscribe it drops the view and clears anything tracked.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.customerdetail;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public class CustomerDetailPresenter implements CustomerDetailContract.Presenter {
    private Context mContext;
    private CustomerDetailContract.View mView;
    private CompositeDisposable compositeDisposable;
    public CustomerDetailPresenter(Context mContext, CustomerDetailContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }
    @Override
    public void unSubscribe() {
        this.mView = null;
        compositeDisposable.clear();
    }
    @Override
    public void subscribe() {

    }
}

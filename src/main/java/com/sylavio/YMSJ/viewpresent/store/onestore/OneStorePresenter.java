/*
 * Presenter for the single-store screen that keeps its view and an RxJava disposable group;
 * subscribe does nothing, and unSubscribe empties the group.
 */
package com.sylavio.YMSJ.viewpresent.store.onestore;

import io.reactivex.disposables.CompositeDisposable;

public class OneStorePresenter implements OneStoreContract.Presenter {

    private OneStoreContract.View mView;
    private final CompositeDisposable compositeDisposable;//RxJava 事件订阅管理组：上下文

    public OneStorePresenter(OneStoreContract.View mView) {
        this.mView = mView;

        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes whatever the group holds but leaves it usable, so subscriptions added
        // later are still collected.
        compositeDisposable.clear(); // 解除订阅
    }

}

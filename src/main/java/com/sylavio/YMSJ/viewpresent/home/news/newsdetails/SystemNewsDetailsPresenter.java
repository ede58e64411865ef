/*
 * Presenter for the system notice detail screen; it keeps the view passed in and a
 * CompositeDisposable that unSubscribe clears.
 */
package com.sylavio.YMSJ.viewpresent.home.news.newsdetails;

import io.reactivex.disposables.CompositeDisposable;

public class SystemNewsDetailsPresenter implements SystemNewsDetailsContract.Presenter {


    private SystemNewsDetailsContract.View view;

    private final CompositeDisposable compositeDisposable;

    public SystemNewsDetailsPresenter(SystemNewsDetailsContract.View view) {
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear, unlike dispose, lets the container accept new subscriptions afterwards.
        compositeDisposable.clear();
    }
}

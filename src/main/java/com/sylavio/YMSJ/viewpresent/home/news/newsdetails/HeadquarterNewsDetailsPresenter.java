/*
 * Presenter for the headquarter news detail screen, keeping its view and a disposable container
 * that unSubscribe empties.
 */
package com.sylavio.YMSJ.viewpresent.home.news.newsdetails;

import io.reactivex.disposables.CompositeDisposable;

public class HeadquarterNewsDetailsPresenter implements HeadquarterNewsDetailsContract.Presenter {


    private HeadquarterNewsDetailsContract.View view;

    private final CompositeDisposable compositeDisposable;

    public HeadquarterNewsDetailsPresenter(HeadquarterNewsDetailsContract.View view) {
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes held subscriptions but leaves the container usable for new ones.
        compositeDisposable.clear();
    }
}

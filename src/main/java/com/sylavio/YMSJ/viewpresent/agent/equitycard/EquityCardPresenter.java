/*
 * Holds its view and a container of Rx subscriptions, which unSubscribe empties.
 */
package com.sylavio.YMSJ.viewpresent.agent.equitycard;

import io.reactivex.disposables.CompositeDisposable;

public class EquityCardPresenter implements EquityCardContract.Presenter {


    private final CompositeDisposable compositeDisposable;
    private EquityCardContract.View view;

    public EquityCardPresenter(EquityCardContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes every held subscription but, unlike dispose, keeps the container usable
        // for later additions.
        compositeDisposable.clear();
    }
}

/*
 * Holds the view passed in at construction and a CompositeDisposable for subscriptions.
 * unSubscribe clears that container, which disposes what it holds while leaving it usable for
 * later additions.
 */
package com.sylavio.YMSJ.viewpresent.placeorder.customer;

import io.reactivex.disposables.CompositeDisposable;

public class CustomerPlaceOrderPresenter implements CustomerPlaceOrderContract.Presenter {
    private CustomerPlaceOrderContract.View view;

    private final CompositeDisposable compositeDisposable;


    public CustomerPlaceOrderPresenter(CustomerPlaceOrderContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe(){
        compositeDisposable.clear();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getCustomerPlaceOraderData() {

    }
}

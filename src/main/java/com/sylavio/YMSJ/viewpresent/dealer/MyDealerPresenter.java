/*
 * Presenter for the dealer screen whose subscribe and unSubscribe hooks do nothing.
 */
package com.sylavio.YMSJ.viewpresent.dealer;

public class MyDealerPresenter implements MyDealerContract.Presenter {

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

/*
 * Presenter for the order-screen activity. Its subscribe and unSubscribe do nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.screen;

public class ScreenOrderPresenter implements ScreenOrderContract.Presenter {
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

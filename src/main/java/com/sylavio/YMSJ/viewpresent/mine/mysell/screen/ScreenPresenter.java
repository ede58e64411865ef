/*
 * Presenter whose subscribe and unSubscribe hooks both do nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.mysell.screen;

public class ScreenPresenter implements ScreenContract.Presenter {
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

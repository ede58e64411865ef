/*
 * Presenter whose subscribe and unSubscribe both do nothing, so it holds no state.
 */
package com.sylavio.YMSJ.viewpresent.mine.mysell.unfilledorders;

public class UnfilledOrdersPresenter implements UnfilledOrdersContract.Presenter
{
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

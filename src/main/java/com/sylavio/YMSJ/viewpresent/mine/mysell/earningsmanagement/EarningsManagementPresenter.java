/*
 * Presenter whose subscribe and unSubscribe both do nothing, so it holds no state.
 */
package com.sylavio.YMSJ.viewpresent.mine.mysell.earningsmanagement;

public class EarningsManagementPresenter implements EarningsManagementContract.Presenter {
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

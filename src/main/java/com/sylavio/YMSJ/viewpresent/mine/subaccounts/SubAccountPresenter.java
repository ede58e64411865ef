/*
 * Implements the sub-account presenter interface with the two subscription hooks that
 * BasePresenter requires.
 */
package com.sylavio.YMSJ.viewpresent.mine.subaccounts;

public class SubAccountPresenter implements SubAccountContract.Presenter {

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

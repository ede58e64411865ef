/*
 * Presenter with no work of its own: subscribe and unSubscribe are both empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer;

public class AddCustomerPresenter implements AddCustomerContract.Presenter {

    @Override
    public void subscribe() {
    }
    @Override
    public void unSubscribe() {
    }
}

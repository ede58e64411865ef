/*
 * Presenter for the personal-customer edit screen, whose subscribe and unSubscribe lifecycle hooks
 * both have empty bodies.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.editcustomer.personal;

public class EditPersonalCustomerPresenter implements EditPersonalCustomerContract.Presenter {

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

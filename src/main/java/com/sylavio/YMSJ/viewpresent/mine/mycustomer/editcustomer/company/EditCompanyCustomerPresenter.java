/*
 * Presenter for the company-customer edit screen, whose subscribe and unSubscribe lifecycle hooks
 * both have empty bodies.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.editcustomer.company;

public class EditCompanyCustomerPresenter implements EditCompanyCustomerContract.Presenter {

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

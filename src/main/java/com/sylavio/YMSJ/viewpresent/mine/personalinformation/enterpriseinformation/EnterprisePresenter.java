/*
 * Presenter for the enterprise-information screen. Its subscribe and unSubscribe are empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation.enterpriseinformation;

public class EnterprisePresenter implements EnterpriseContract.Presenter {
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

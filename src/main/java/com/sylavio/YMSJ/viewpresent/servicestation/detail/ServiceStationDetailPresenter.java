/*
 * Presenter for the detail screen; its subscribe and unSubscribe hooks take no action.
 */
package com.sylavio.YMSJ.viewpresent.servicestation.detail;

public class ServiceStationDetailPresenter implements ServiceStationDetailContract.Presenter{
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

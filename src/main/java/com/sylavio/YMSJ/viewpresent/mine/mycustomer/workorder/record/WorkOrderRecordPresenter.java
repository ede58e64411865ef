/*
 * Presenter for the work order record screen; both lifecycle hooks are empty, so it keeps no
 * state.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.workorder.record;

public class WorkOrderRecordPresenter implements WorkOrderRecordContract.Presenter {

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

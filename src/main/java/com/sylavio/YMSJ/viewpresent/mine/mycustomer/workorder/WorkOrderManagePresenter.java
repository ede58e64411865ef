/*
 * Presenter for the work order screen; its subscribe and unSubscribe hooks are empty, so it holds
 * no state.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.workorder;

public class WorkOrderManagePresenter implements WorkOrderManageContract.Presenter {

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

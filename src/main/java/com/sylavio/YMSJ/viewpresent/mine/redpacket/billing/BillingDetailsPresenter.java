/*
 * Presenter for the billing details screen; its constructor, subscribe and unSubscribe are all
 * empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.billing;

/**
 * 红包账单明细
 */
public class BillingDetailsPresenter implements BillingDetailsContract.Presenter  {
    public BillingDetailsPresenter(){

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

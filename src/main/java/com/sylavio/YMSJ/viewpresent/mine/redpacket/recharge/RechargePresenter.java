/*
 * Presenter for the recharge screen; its constructor, subscribe and unSubscribe are all empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.recharge;

/**
 * ip充值
 */

public class RechargePresenter implements RechargeContract.Presenter {

    public RechargePresenter() {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

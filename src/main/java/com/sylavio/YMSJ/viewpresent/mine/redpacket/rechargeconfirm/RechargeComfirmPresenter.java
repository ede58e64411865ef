/*
 * Presenter that RechargeConfirmActivity creates for the recharge confirmation screen; both
 * lifecycle hooks are empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.rechargeconfirm;

/**
 *   充值确认
 */
public class RechargeComfirmPresenter implements RechargeConfirmContract.Presenter {


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

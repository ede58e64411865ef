/*
 * Presenter whose subscribe and unSubscribe hooks do nothing and keep no state.
 */
package com.sylavio.YMSJ.viewpresent.mine.ordertype;

/**
 * Function:我的订单类型
 *
 */
public class OrderTypePresenter implements OrderTypeContract.Presenter {
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

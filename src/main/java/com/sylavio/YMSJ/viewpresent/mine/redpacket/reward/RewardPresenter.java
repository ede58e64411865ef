/*
 * Presenter for RewardActivity; its subscribe and unSubscribe hooks are empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.reward;

public class RewardPresenter implements  RewardContract.Presenter{

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

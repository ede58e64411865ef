/*
 * Implements RewardFragmentContract.Presenter with empty subscribe and unSubscribe hooks.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.reward.fragment;

public class RewardFragmentPresenter  implements RewardFragmentContract.Presenter {


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

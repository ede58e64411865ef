/*
 * Presenter created by each red packet tab fragment; its constructor, subscribe and unSubscribe
 * are empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.fragment;

public class RedPacketFragPresenter implements RedpacktFragContract.Presenter {

    public RedPacketFragPresenter(){

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

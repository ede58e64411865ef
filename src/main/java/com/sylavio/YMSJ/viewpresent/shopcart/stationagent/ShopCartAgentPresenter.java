/*
 * Keeps the view handed to its constructor; subscribe and unSubscribe have empty bodies, so this
 * presenter starts and stops no work.
 */
package com.sylavio.YMSJ.viewpresent.shopcart.stationagent;

public class ShopCartAgentPresenter implements ShopCartAgentContract.Presenter {
    private ShopCartAgentContract.View mView;

    public ShopCartAgentPresenter(ShopCartAgentContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

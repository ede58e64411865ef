/*
 * Presenter for the about screen; it holds no view and both lifecycle callbacks are empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.asfor;

/**
 * 关于我们Presenter
 */

public class AsForPresenter implements AsForContract.Presenter {
    public AsForPresenter() {
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

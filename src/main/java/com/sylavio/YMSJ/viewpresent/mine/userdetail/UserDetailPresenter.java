/*
 * Presenter created by UserDetailActivity; it implements the contract's two subscription hooks.
 */
package com.sylavio.YMSJ.viewpresent.mine.userdetail;

public class UserDetailPresenter implements UserDetailContract.Presenter{


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

/*
 * Presenter for the nickname screen; both its subscribe and unSubscribe do nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation.changenick;

public class ChangeNickPresenter implements ChangeNickContract.Presenter {
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

/*
 * Presenter for the feedback screen whose lifecycle hooks do nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.feedback;

public class FeedBackPresenter implements FeedBackContract.Presenter {

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

/*
 * Keeps the view from construction until unSubscribe drops it; subscribe starts no work, so no
 * requests or disposables exist.
 */
package com.sylavio.YMSJ.viewpresent.find;

/**
 * 发现页的presenter：页面只有两个标签页，无需请求
 */
public class FindPresenter implements FindContract.Presenter {

    private FindContract.View mView;

    public FindPresenter(FindContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mView = null;
    }
}

/*
 * Presenter whose subscribe and unSubscribe both do nothing, so it holds no state.
 */
package com.sylavio.YMSJ.viewpresent.mine.mysell.returnsdetailed;

public class ReturnsDetailedPresenter implements ReturnsDetailedContract.Presenter {
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

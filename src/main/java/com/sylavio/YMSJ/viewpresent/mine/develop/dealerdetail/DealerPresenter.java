/*
 * Presenter whose subscribe and unSubscribe do nothing, so it holds no state and starts no work.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.dealerdetail;

public class DealerPresenter implements DealerContract.Presenter {

  @Override
  public void subscribe() {

  }

  @Override
  public void unSubscribe() {

  }

}

/*
 * Pairs the paging request that the screen issues with the callbacks that report its outcome: one
 * for a result, and one each for failure and error.
 */
package com.sylavio.YMSJ.viewpresent.home.flashsale;

import com.sylavio.YMSJ.data.beans.ActivityInfoBean;
import com.sylavio.YMSJ.data.beans.ActivityListResultBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface FlashSaleListContract {
  public interface Presenter extends BasePresenter {
    void getFlashSaleList(int pageNum, int pageSize, ActivityInfoBean activityInfoBean);
  }

  public interface View extends BaseView<Presenter> {
    void onFlashSaleListSuccess(ActivityListResultBean bean);

    void onFailed();

    void onError();
  }
}

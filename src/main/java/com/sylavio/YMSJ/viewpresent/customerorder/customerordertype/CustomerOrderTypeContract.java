/*
 * Pairs the customer order type screen with its presenter: the presenter loads categories and
 * accounts, and the view receives them.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerordertype;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.CustomerOrderTypeBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

/**
 * 客户订单类型契约类
 */

public interface CustomerOrderTypeContract {
  interface View extends BaseView<Presenter> {
    void upDateCustomerOrderTypeData(List<CustomerOrderTypeBean> listTypeBean);

      void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> listAccountBean);

      SwipeRefreshLayout getRefreshLayout();
  }

  interface Presenter extends BasePresenter {
    /**
     * queryType is 0, 1 or 2, chosen in the account picker; subDistributorId may be null before
     * any pick.
     */
    void getCustomerOrderTypeData(String userId, int queryType, String subDistributorId);
    void getChildAccount(int mid, Context context);
  }
}

/*
 * Pairs the detail screen with its loader: the presenter fetches an income record by order id and
 * income type, and the view receives the resulting bean on success.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface OrderIncomeListDetailContract {

    interface View extends BaseView<Presenter> {
        void getIncomeListDetailsOnSuccess(CompleteStatusOfOrderIncomeListBean completeStatusOfOrderIncomeListBean);
    }

    interface Presenter extends BasePresenter {
        void getIncomeListDetail(String orderId,int incomeType);
    }
}

/*
 * Pairs the cancel-audit presenter with its view. The presenter sends an agree or refuse decision
 * for an order, and the view is told when it succeeds.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface OrderCancelContract {

    interface Presenter extends BasePresenter {
        public void agreeCancel(String cancelState, String orderId);
    }

    interface View extends BaseView<OrderCancelContract.Presenter> {
        public void agerrCancelOnSuccess();
    }
}

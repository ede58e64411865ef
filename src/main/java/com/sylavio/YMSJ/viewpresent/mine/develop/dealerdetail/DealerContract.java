/*
 * Declares empty View and Presenter roles tying the dealer screens to DealerPresenter through the
 * base framework types.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.dealerdetail;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface DealerContract {
    interface View extends BaseView<DealerContract.Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}

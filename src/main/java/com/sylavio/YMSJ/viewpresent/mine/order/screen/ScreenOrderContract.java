/*
 * Pairs the order-screen view and presenter types. Neither adds a member to the framework base
 * interfaces.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.screen;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface ScreenOrderContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
    }
}

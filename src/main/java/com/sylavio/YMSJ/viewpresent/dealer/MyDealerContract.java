/*
 * Declares the dealer screen's view and presenter types, each adding nothing to its base contract.
 */
package com.sylavio.YMSJ.viewpresent.dealer;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface MyDealerContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}

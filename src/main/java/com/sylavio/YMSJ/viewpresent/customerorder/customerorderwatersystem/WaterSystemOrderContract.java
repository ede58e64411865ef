/*
 * Declares the view and presenter pair for the order tabs screens, adding nothing to BaseView and
 * BasePresenter.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface WaterSystemOrderContract {
    interface View extends BaseView<Presenter> {



    }

    interface Presenter extends BasePresenter {

    }

}

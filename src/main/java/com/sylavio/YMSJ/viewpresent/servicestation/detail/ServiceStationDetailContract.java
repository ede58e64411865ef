/*
 * Declares empty Presenter and View interfaces that type the detail screen against the framework's
 * base presenter and view.
 */
package com.sylavio.YMSJ.viewpresent.servicestation.detail;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface ServiceStationDetailContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}

/*
 * Contract for the enterprise-information screen. Its view and presenter declare nothing beyond
 * BaseView and BasePresenter.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation.enterpriseinformation;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface EnterpriseContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }

}

/*
 * Pairs the company-customer edit View and Presenter; neither declares methods beyond those
 * inherited from BaseView and BasePresenter.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.editcustomer.company;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface EditCompanyCustomerContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}

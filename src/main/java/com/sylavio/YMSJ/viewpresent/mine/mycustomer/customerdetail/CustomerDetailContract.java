/*
 * Empty view and presenter contracts for the customer detail screen, extending the framework base
 * types.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.customerdetail;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface CustomerDetailContract {

    interface View extends BaseView<Presenter>{

    }
    interface Presenter extends BasePresenter{

    }
}

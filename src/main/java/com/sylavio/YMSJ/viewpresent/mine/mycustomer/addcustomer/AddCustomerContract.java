/*
 * MVP contract for the add-customer screen; View and Presenter add nothing to their base
 * interfaces.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface AddCustomerContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}

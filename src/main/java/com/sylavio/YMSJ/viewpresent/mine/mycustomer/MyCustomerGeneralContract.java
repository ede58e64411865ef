/*
 * Pairs the customer summary view and presenter: the presenter loads the summary for a user id,
 * and the view receives the resulting bean.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer;

import com.sylavio.YMSJ.data.beans.MyCustomerBeans;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface MyCustomerGeneralContract {
    interface View extends BaseView<MyCustomerGeneralContract.Presenter> {
        void getCustomerCallback(MyCustomerBeans data);
    }

    interface Presenter extends BasePresenter {
        void getCustomer(Integer userId);
    }
}

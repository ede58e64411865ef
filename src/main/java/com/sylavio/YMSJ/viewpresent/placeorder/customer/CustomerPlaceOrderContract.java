/*
 * Declares the two sides of the order screen: the presenter offers one request method, and the
 * view offers one callback that takes a CustomerPlaceOrderBean.
 */
package com.sylavio.YMSJ.viewpresent.placeorder.customer;

import com.sylavio.YMSJ.data.beans.CustomerPlaceOrderBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface CustomerPlaceOrderContract {
    interface Presenter extends BasePresenter{
        void getCustomerPlaceOraderData();
    }

    interface View extends BaseView<Presenter>{
        void updateCustomerPlaceOrderData(CustomerPlaceOrderBean customerPlaceOrderBean);
    }
}

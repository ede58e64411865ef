/*
 * Pairs the customer search screen: the Presenter looks up customers by user id and search key,
 * and the View receives the resulting bean, which may be null or hold an empty list.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.search;

import com.sylavio.YMSJ.data.beans.CustomerSearchBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface SearchCustomerContract {
    interface Presenter extends BasePresenter {
        void getCustomerList(int userID, String key);
    }

    interface View extends BaseView<Presenter> {
        void customerCallBack(CustomerSearchBean customerSearchBean);
    }
}

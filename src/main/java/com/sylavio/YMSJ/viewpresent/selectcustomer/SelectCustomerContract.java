/*
 * Links the customer picker's presenter and view: the view asks for an address picker, and the
 * chosen province, city and county come back through getAddressData.
 */
package com.sylavio.YMSJ.viewpresent.selectcustomer;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseRefreshView;

public interface SelectCustomerContract {
    interface Presenter extends BasePresenter {
        void showPickerAddress();
    }

    interface View extends BaseRefreshView<Presenter> {
        void getAddressData(String province, String city, String county);
    }
}

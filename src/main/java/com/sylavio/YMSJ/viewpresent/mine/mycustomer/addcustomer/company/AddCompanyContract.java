/*
 * MVP contract for adding a company customer. The presenter opens a province-city-district picker
 * and submits a CompanyCustomerBody, and the view receives the chosen region through
 * getAddressData plus a success callback.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.company;

import com.sylavio.YMSJ.data.beans.CompanyCustomerBody;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface AddCompanyContract {
    interface View extends BaseView<AddCompanyContract.Presenter> {
        void addCompanyCustomerSuccess();

        void getAddressData(String province, String city, String region);
    }

    interface Presenter extends BasePresenter {
        void ShowPickerView();

        void addCustomers(CompanyCustomerBody body);
    }

}

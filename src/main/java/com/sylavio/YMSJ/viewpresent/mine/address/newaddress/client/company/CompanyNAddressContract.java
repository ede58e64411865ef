/*
 * Declares the view and presenter contract for the company new-address screen: the view takes the
 * picked region and a completion callback, and the presenter opens the region picker and adds or
 * edits an address.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.client.company;

import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface CompanyNAddressContract {
    interface View extends BaseView<Presenter> {

        void getAddressData(String province, String city, String region);

        void addressCallBack();

    }

    interface Presenter extends BasePresenter {
        void ShowPickerView();

        void addAddress(AddressListBean.ResultBean address);

        void editAddress(AddressListBean.ResultBean address);
    }
}

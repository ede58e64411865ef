/*
 * Declares the view and presenter pair for the personal address form: the presenter opens the
 * region picker and sends add or edit requests, and the view receives the picked region and the
 * save result.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.client.personal;

import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface PersonalAddressContract {
    interface View extends BaseView<Presenter> {

        void getAddressData(String prarentCode, String city, String district);

        void addressCallBack();

    }

    interface Presenter extends BasePresenter {

        void ShowPickerView();

        void addAddress(AddressListBean.ResultBean bean);

        void editAddress(AddressListBean.ResultBean bean);
    }

}

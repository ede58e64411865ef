/*
 * Splits the personal address form into a view and a presenter. The presenter runs the region
 * picker, saving, and the age lookup, then reports back through the view's three callbacks.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.client.personal;

import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.CompanyAddressBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface PersonalAddressContract {

    interface View extends BaseView<Presenter> {

        void getAddressData(String province,String city,String region);

        void addressCallBack();

        void getCompanyAddressSuccess(CompanyAddressBean.AddressBean addressBean);
    }

    interface Presenter extends BasePresenter {

        void ShowPickerView();

        void addAddress(AddressListBean.ResultBean resultBean);

        void editAddress(AddressListBean.ResultBean resultBean);

        /**
         * The answer comes back through View.getCompanyAddressSuccess.
         */
        void getCompanyAddress(int id,int type);
    }
}

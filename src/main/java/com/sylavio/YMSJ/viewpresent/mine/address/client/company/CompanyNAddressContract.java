/*
 * Declares the paired presenter and view interfaces for adding, editing and fetching a company
 * address, with the view's methods acting as callbacks for the presenter's results.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.client.company;

import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.CompanyAddressBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface CompanyNAddressContract {


    interface Presenter extends BasePresenter {


        void addAddress(AddressListBean.ResultBean addressBean);

        void ShowPickerView();

        /**
         * 获取公司地址
         * @param modelId
         * @param modelCode
         */
        void getCompanyAddress(int id, int type);

        /**
         * Adding and editing both take the same address type.
         */
        void editAddress(AddressListBean.ResultBean addressBean);
    }

    interface View extends BaseView<Presenter> {
        void addressCallBack();
        /**
         * Receives the region as three separate strings.
         */
        void getAddressData(String province, String city, String district);
        void getCompanyAddressSuccess(CompanyAddressBean.AddressBean addressBean);
    }
}

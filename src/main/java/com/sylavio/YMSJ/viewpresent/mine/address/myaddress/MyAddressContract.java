package com.sylavio.YMSJ.viewpresent.mine.address.myaddress;

import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/**
 * Contract between the address-list screen and its presenter. The view methods are callbacks that
 * run after each request succeeds, except complete, which runs when a list request ends either way.
 */
public interface MyAddressContract {


    interface View extends BaseView<MyAddressContract.Presenter> {

        void loadBeans(AddressListBean beans);

        void deleteCallBack();

        void defaultAddressBack();

        void complete();


    }


    interface Presenter extends BasePresenter {
        void getAddressList(int pageNum, int pageSize, int userId);
        void deleteItemAddress(String id);
        void defaultAddress(Integer addressId);
    }

}

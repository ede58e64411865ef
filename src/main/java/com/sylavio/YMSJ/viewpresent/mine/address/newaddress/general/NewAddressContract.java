package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general;

import com.sylavio.YMSJ.data.UpdateAddressBean;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/**
 * Pairs the new-address screen with its presenter.
 */
public interface NewAddressContract {
    interface View extends BaseView<Presenter> {

        /**
         * 填充地址数据
         * @param province 省
         * @param city    市
         * @param count   区
         */
        void getAddressData(String province,String city,String region);


        /**
         * The presenter calls this on the main thread after a save request succeeds.
         */
        void addressCallBack();


       /**
        * The default does nothing, so views that never request an address list need not implement
        * it.
        */
       default void loadBeans(AddressListBean result){}
    }

    interface Presenter extends BasePresenter {
        /**
         *  显示省市区数据
         */
        void ShowPickerView();

        /**
         *  网络请求编辑地址
         * @param resultBean 地址内容
         */
        void editAddress(AddressListBean.ResultBean resultBean);

        /**
         * 网络请求 更新编辑地址
         * @param updateAddressBean 更新地址内容
         */
        void updateAddress( UpdateAddressBean updateAddressBean);


        /**
         * 添加地址 内容
         * @param resultBean 地址bean
         */
        void addAddress(AddressListBean.ResultBean resultBean);


        /**
         * 获取地址列表
         */
        void getAddressList(int pageIndex, int pageSize, int user_id);


        /**
         * 获取客户地址列表
         */
        void getCustomerAddressList(int pageIndex, int pageSize, int user_id);

    }
}

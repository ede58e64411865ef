/*
 * Defines the view and presenter contract for the customer list screen. The presenter fetches a
 * page of customers and shows a three-level address picker. The view receives the response bean
 * and the three picked address strings.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer;

import com.sylavio.YMSJ.data.beans.MyCustomerResponseBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface MyCustomerContract {
    interface View extends BaseView<Presenter> {
        void customerCallBack(MyCustomerResponseBean data);
        void getAddressData(String options1Items,String options2Items,String options3Items);
    }

    interface Presenter extends BasePresenter {
        void getCustomerList(int pageNum, int pageSize, int user, String customerInfos, int type, Integer isMatch, String salsers, int isRegist);
        void showPickerAddress();
    }
}

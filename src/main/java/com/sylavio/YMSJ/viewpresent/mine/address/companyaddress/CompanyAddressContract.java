/*
 * Declares the two sides of the company address list screen: the view takes a loaded page and a
 * delete confirmation, while the presenter fetches pages by user id and deletes one address by id
 * through one of two calls.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.companyaddress;

import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface CompanyAddressContract {

    interface View extends BaseView<Presenter> {

        void loadBeans(AddressListBean beans);

        void deleteCallBack();

        /**
         * Runs when a list request ends, whether it brought a page or failed.
         */
        void complete();

    }

    interface Presenter extends BasePresenter {

        void getAddressList1(int page, int rows, int id);

        void deleteItemAddress(String item);

        void deleteItemAddress1(String item);

    }
}

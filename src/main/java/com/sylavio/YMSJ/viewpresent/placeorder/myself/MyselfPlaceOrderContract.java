/*
 * Pairs the screen for placing one's own order with its presenter: the presenter fetches the
 * default address, dealer details, install staff, invoice notes and personal data, and submits the
 * order. The view receives each result through a matching callback.
 */
package com.sylavio.YMSJ.viewpresent.placeorder.myself;

import com.sylavio.YMSJ.data.beans.AddressBean;
import com.sylavio.YMSJ.data.beans.DealerDetailBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.ServiceInstallPeopleBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface MyselfPlaceOrderContract {

    interface View extends BaseView<MyselfPlaceOrderContract.Presenter> {
        void onError();
        void onDefaultAddressSuccess(AddressBean data);

        void getShopPlaceOrderOnSuccess(SettleAccountsSuccessBean data);

        void distributors(DealerDetailBean data);

        void getServiceInstallPeopleOnSuccess(List<ServiceInstallPeopleBean> data, int position);

        void getInvoiceNotersOnSuccess(SettleAccountsSuccessBean data);

        /**
         * Default no-op, so views that never ask for personal data need not implement it; the same
         * holds for the failure callback below.
         */
        default void getPersonalDataCallback(MineBean bean) {
        }

        default void getPersonalDataFailed(){}
    }

    interface Presenter extends BasePresenter {

        void getDefaultAddress(int userId);

        void getShopPlaceOrder(int orderType, SettleAccountsBean productBean);

        void distributors(int currentDealerId);

        /**
         * The position is not sent with the request; the presenter hands it back unchanged in
         * getServiceInstallPeopleOnSuccess.
         */
        void getServiceInstallPeople(String city, String district, String cityName, int postion, int afterServiceType);

        void getInvoiceNotes();

        /**
         * Default does nothing, so a presenter without an override makes no request and no
         * personal-data callback fires.
         */
        default void getPersonInData(String userId) {
        }
    }
}

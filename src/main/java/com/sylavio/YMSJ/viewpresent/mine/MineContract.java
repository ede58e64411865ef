/*
 * Declares the two halves of the personal-area screen's view and presenter pairing: Presenter
 * methods start requests for personal data, the default address, order counts, a station company
 * and unread counts, and View methods receive that data or a failure signal.
 */
package com.sylavio.YMSJ.viewpresent.mine;

import com.sylavio.YMSJ.custom.itemgridlayout.ItemGridLayout;
import com.sylavio.YMSJ.data.beans.AddressBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.sylavio.YMSJ.data.beans.UnReadCountNewsBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

/**
 * 我的模块
 */

public interface MineContract {
    /**
     * BaseView is parameterised with this contract's Presenter, which ties each implementing
     * screen to that presenter type.
     */
    interface View extends BaseView<Presenter> {
        MineBean getPersonalDataCallback(MineBean bean);
        void defaultAddress(AddressBean bean,int code);
        void getMyOrderMessageSuccess(List<MineBean> orderCount);
        void failed();
        void stationCompany(RegisterBean.StationCompanyBean bean);
        void unRead(UnReadCountNewsBean unReadCountNewsBean,int type);
    }

    /**
     * Request methods return void; only the five listener getters return a value, each an
     * ItemGridLayout.ItemClickListener.
     */
    interface Presenter extends BasePresenter {
        void getPersonInData(String personId);

        void getDefaultAddress(int flage);

        void getMyOrderMessage();

        void stationCompany(String provinceId, String cityId, String areaId);
        void systemUnReadCount();
        void companyUnReadCount();
        ItemGridLayout.ItemClickListener itemGridLayoutMySellListener();

        ItemGridLayout.ItemClickListener itemGridLayoutSettingsListener();

        ItemGridLayout.ItemClickListener itemGridLayoutAppHelpListener();

        ItemGridLayout.ItemClickListener itemGridLayoutYimaoSpaceListener();

        ItemGridLayout.ItemClickListener itemGridLayoutAppAgencyListener();



    }
}

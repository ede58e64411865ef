/*
 * Connects the service-station screen with its presenter. The presenter loads paged station lists
 * (one request adds an online flag), loads nearby stations by coordinates, and opens the address
 * and device-type pickers. It reports results, picked values and request completion back through
 * the View callbacks.
 */
package com.sylavio.YMSJ.viewpresent.servicestation;

import com.sylavio.YMSJ.data.beans.StationListBeans;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface ServiceStationContract {
    interface View extends BaseView<Presenter> {
        void getStationList(StationListBeans data);

        void getAddressData(String province, String city, String region);

        void getDeviceType(String deviceType);

        void getNearby(List<StationListBeans.ResultBean> resultBeans);

        void complete();
    }

    interface Presenter extends BasePresenter {
        void ShowPickerView();

        void showDeviceTypeView();

        /**
         * Same paging and area filters as getStationList, plus an online flag.
         */
        void getStationListHra(int pageIndex, int pageSize, String hraCity, boolean hraIsOnline, String hraProvince, String hraRegion, int hraServiceType);

        void getStationList(int hraPageIndex, int hraPageSize, String hraCity, String hraProvince, String hraRegion, int hraServiceType);

        /**
         * range is boxed and is passed on as is.
         */
        void getNearStation(double latitude, double longitude, Integer range);
    }
}

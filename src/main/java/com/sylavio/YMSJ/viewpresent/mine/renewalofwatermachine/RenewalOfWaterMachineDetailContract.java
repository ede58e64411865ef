/*
 * Pairs the renewal-detail screen's view callbacks with the presenter requests that feed them.
 * Every View method has an empty default body, so an implementing screen overrides only the
 * callbacks it uses. Any callback it does not override is silently ignored when the presenter
 * calls it. Every Presenter method is abstract, so each presenter implementation must provide all
 * of them. The detail activity uses `getRenewalRecord`, whose list result arrives in
 * `getRenewalRecordOnSuccess(List)`.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.DispatchlistBean;
import com.sylavio.YMSJ.data.beans.MyHomeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.NewHomeAgentBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineHomeListBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.data.beans.ServiceInstallPeopleBean;
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.sylavio.YMSJ.data.beans.WriteDispatchParams;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface RenewalOfWaterMachineDetailContract {
    /**
     * Extends BaseView parameterised with this contract's Presenter, tying each view to its
     * matching presenter type.
     */
    interface View extends BaseView<Presenter> {
        default void getDispatchListSuccess(DispatchlistBean bean) {
        }

        default void getWorkOrderListSuccess(WorkOrderListBean2 bean) {
        }

        default void getServiceInstallPeopleOnSuccess(List<ServiceInstallPeopleBean> data) {
        }

        default void getDeviceAgentSellListSuccess(WorkOrderListBean2 bean) {
        }

        default void getMiniDeviceStatisticsSuccess(DeviceStaticsBean bean) {

        }

        default void getHomeDeviceSellStatisticsSuccess(DeviceStaticsBean bean) {

        }

        default void getHomeDeviceStatisticsSuccess(DeviceStaticsBean bean) {

        }

        default void getChangeRecordsSuccess(ChangeRecordsBean bean) {
        }

        default void getChangeDevideModeSuccess(Void bean) {
        }

        default void getLargeDeviceStatisticsSuccess(DeviceStaticsBean bean) {
        }

        /**
         * Receives the check result together with the same eight arguments that
         * `checkContractSignConditionByHomeSell` takes. This lets the view act on the result
         * without storing the request context itself.
         */
        default void checkContractSignCondition(CheckContractSignBean bean, final String deviceId, final String snCode, final String deviceModel, final String saleType, final String deviceUserName, final String deviceUserPhone, final String distributorName, final String distributorPhone) {
        }

        default void getNewHomeAgentListSuccess(NewHomeAgentBean bean) {
        }

        default void getMyHomeDevicesDetailSuccess(MyHomeDevicesDetailBean data) {
        }

        default void rushContractSuccess(Void data) {
        }

        default void getAddressData(final int position, final String province, final String city, final String region) {
        }

        /**
         * There are two overloads, chosen at compile time by the argument's static type: a List
         * goes here and a `RenewalOfWaterMachineHomeListBean` goes to the next one. A bare `null`
         * argument would not compile because it matches both.
         */
        default void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> beanList) {
        }
        /**
         * Overload for a single home-list bean instead of a list of records.
         */
        default void getRenewalRecordOnSuccess(RenewalOfWaterMachineHomeListBean bean) {
        }
        default void onError() {
        }
    }

    /**
     * All abstract, so adding a method here forces every implementation to add it.
     */
    interface Presenter extends BasePresenter {
        void getServiceInstallPeople(final String city, final String province, final String region, final int afterServiceType);

        void rushContract(final String signOrderId);

        void getDispatchList(final int pageNum, final int pageSize);

        //公共派单
        void getPublicDispatchList(final int pageNum, final int pageSize);//公共待派单列表

        void getPublicDeviceStatistics();

        void getPublicDeviceStatistics1();

        void publicDispatch(final WriteDispatchParams params);//公共派单

        void dispatch(final WriteDispatchParams params);//指派

        void getMiniDeviceStatistics();

        void getHomeDeviceStatistics();

        void getHomeDeviceSellStatistics();

        /**
         * This overload also filters by mode and a search keyword; the next one filters by status
         * only.
         */
        void getWorkOrderList(final int pageNum, final int pageSize, final int status, final String mode, final String keyWord);

        void getWorkOrderList(int pageNum, int pageSize, int status);

        void changeDeviceMode(final String workorderid, final String modeCategory, final String endTime);

        void changeUserInfo(final String workorderid, final String addressName, final String addressPhone, final String address);

        void changeDeviceModeForNewHome(final String deviceId, final String modeCategory, final String endTime);

        void changeUserInfoForNewHome(final String deviceId, final String deviceUserName, final String deviceUserPhone, final String deviceUserAddress);

        void checkContractSignConditionByHomeSell(final String deviceId, final String snCode, final String deviceModel, final String saleType, final String deviceUserName, final String deviceUserPhone, final String distributorName, final String distributorPhone);

        void getNewHomeAgentList(final int pageNum, final int pageSize, final String mode, final int status, final String searchParam);

        void getMyHomeDevicesDetail(final String deviceId);


        /**
         * Looks up records by device id. The next method looks them up by serial code instead.
         */
        void getRenewalRecord(String deviceId);
        void getRenewalHomeRecord(String snCode);
        /**
         * Both change-record queries are paged by `pageNum`. The first is keyed by work-order id,
         * the second by device id.
         */
        void changeRecords(String workorderid,int pageNum);
        void changeRecordsHome(String deviceId,int pageNum);
        void ShowPickerView(final int position);
    }
}

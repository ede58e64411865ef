package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import com.sylavio.YMSJ.data.beans.AfterCostBean;
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.CheckUnsolveOrderBean;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.CreateRechargeFormParams;
import com.sylavio.YMSJ.data.beans.CreateRenewalFormParams;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.DevicesManageListBean;
import com.sylavio.YMSJ.data.beans.HomeAfterCostBean;
import com.sylavio.YMSJ.data.beans.HomeRenewRecordListBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargePackageBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.MyDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.MyDevicesListBean;
import com.sylavio.YMSJ.data.beans.MyHomeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.MyHomeDevicesListBean;
import com.sylavio.YMSJ.data.beans.MyLargeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.RenewInfoBean;
import com.sylavio.YMSJ.data.beans.RenewPackageBean;
import com.sylavio.YMSJ.data.beans.RenewRecordListBean;
import com.sylavio.YMSJ.data.beans.SignBean;
import com.sylavio.YMSJ.data.beans.TimingSetParams;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

/**
 * MVP contract for the device screens. Presenter methods issue requests, and results come back
 * through the matching View callbacks.
 */
public interface MyDevicesContract {

    /**
     * Callbacks with default empty bodies are optional. All others must be implemented by every
     * view.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Shared failure callback for all Presenter requests that have no dedicated error
         * callback.
         */
        void onFailed(String msg);

        /**
         * 获取我的设备列表成功
         * @param bean
         */
        void getMyDevicesListSuccess(MyDevicesListBean bean);

        /**
         * 获取我的设备详情成功
         * @param bean
         */
        void getMyDevicesDetailSuccess(MyDevicesDetailBean bean);

        /**
         * 修改地址名称成功
         * @param data
         */
        void editNameSuccess(Void data);

        /**
         * 获取续费/延保记录成功
         * @param bean
         */
        void getRenewRecordListSuccess(RenewRecordListBean bean);

        /**
         * 获取机型通用预约回访信息成功
         * @param bean
         */
        void getRenewInfoSuccess(RenewInfoBean bean);

        /**
         * 获取续费/延保套餐成功
         */
        void getRenewPackageSuccess(List<RenewPackageBean> list);

        /**
         * 提交续费/延保申请成功
         * @param bean
         */
        void signContractSuccess(SignBean bean);

        /**
         * Result of Presenter.updown. Success carries no payload, so only the call itself signals
         * completion.
         */
        void updown(Void data);

        /**
         * 获取耗材记录列表成功
         * @param bean
         */
        void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean bean);

        /**
         * 获取耗材套餐成功
         * @param list
         */
        void getRechargePackageSuccess(List<LeaseRechargePackageBean> list);

        /**
         * 获取续费/延保申请信息成功
         * @param bean
         */
        void getRechargeInfoSuccess(CreateBean bean);

        /**
         * 检查 抢单 安装 成功
         * @param data
         */
        void  renewCheckSuccess(List<CheckUnsolveOrderBean> data);
        /**
         * Result of installCheck. No payload; being called means the check passed.
         */
        void  installCheckSuccess(Void data);
        /**
         * Result of rushContract. No payload.
         */
        void  rushContractSuccess(Void data);

        /**
         * 获取我的设备列表成功（多结构）
         * @param bean
         */
        void getDevicesManageListSuccess(DevicesManageListBean bean);

        /**
         * 获取我的设备详情成功（多结构）
         * @param bean
         */
        void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean bean);

        /**
         * 获取我的设备列表成功
         * @param bean
         */
        void getMyLargeDevicesListSuccess(DevicesManageLargeBean bean);

        /**
         * 获取需要续费的套餐列表成功
         * @param bean
         */
        void getAfterSalePackageSuccess(AfterServiceRenewBean bean);

        /**
         * Result of the contract-sign check. Device and party details are passed alongside it so
         * the view can continue to signing without keeping them itself.
         */
        default void checkContractSignCondition(CheckContractSignBean data , String deviceId ,String snCode,String deviceModel,String saleType,String deviceUserName,String deviceUserPhone,String distributorName,String distributorPhone) {
        }

        /**
         * 首页-获取维修续费记录列表成功
         * @param data
         */
        default void getHomeRenewRecordListSuccess(HomeRenewRecordListBean data) {
        }

        /**
         * 首页-获取我的设备列表成功
         * @param data
         */
        default void getMyHomeDevicesListSuccess(MyHomeDevicesListBean data) {
        }

        /**
         * 首页-获取我的设备详情成功
         * @param data
         */
        default void getMyHomeDevicesDetailSuccess(MyHomeDevicesDetailBean data) {
        }

        /**
         * Result of checkTodaySubmitCount. No payload; being called means the work order may be
         * created.
         */
        void checkTodaySubmitCountSuccess(Void data);
    }

    /**
     * Methods with default empty bodies do nothing unless overridden, and then no View callback
     * fires for them.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取我的设备列表
         * @param pageNum
         * @param pageSize
         */
        void getMyDevicesList(int pageNum, int pageSize, int userId);

        /**
         * 获取我的设备列表(按场所id)
         * @param pageNum
         * @param pageSize
         */
        void getMyDevicesPlaceList(int pageNum, int pageSize, String placeId);

        /**
         * 为你推荐列表(按场所id)
         * @param pageNum
         * @param pageSize
         */
        void getPlaceDevicesList(int pageNum, int pageSize, String placeId,String mode);

        /**
         * 获取我的设备详情
         * @param deviceId
         */
        void getMyDevicesDetail(String deviceId);

        /**
         * 修改设备地址名称
         * @param placeId
         * @param placeName
         */
        void renamePlace(String placeId,String placeName);

        /**
         * 获取续费/延保记录
         * @param pageNum
         * @param pageSize
         * @param snCode
         */
        void getRenewRecordList(int pageNum, int pageSize, String snCode);

        /**
         * 获取续费/延保套餐
         * @param snCode
         */
        void getRenewPackage(String snCode);

        /**
         * 获取售后记录列表
         */
        void getAfterSaleRecordList(int pageNum, int pageSize, String distributorId, String waterUserPhone);

        /**
         * 检查创建工单权限
         * @param deviceId
         * @param type      1-抢单  2-安装
         */
        void checkTodaySubmitCount(String deviceId,int type);
        /**
         * 提交续费/延保申请
         * @param params
         */
        void createRenewalForm(CreateRenewalFormParams params);

        /**
         * Any unsettled orders come back as a list through renewCheckSuccess.
         */
        void renewCheck(String sn);

        /**
         * Result arrives through installCheckSuccess.
         */
        void installCheck( String sn);

        /**
         * Result arrives through rushContractSuccess.
         */
        void rushContract( String signOrderId);

        /**
         * 启用禁用设备中央空调
         * @param value
         */
        void updown(String id, boolean value);

        /**
         * Integer overload of updown. Both overloads report through View.updown.
         */
        void updown(String id, int value);

        /**
         * 获取我的设备列表
         * @param pageNum
         * @param pageSize
         *
         */
        void getMyLargeDevicesList(int pageNum, int pageSize);

        /**
         * 获取我的设备详情
         * @param deviceId
         */
        void getMyLargeDevicesDetail(String deviceId);

        /**
         * 首页-获取我的设备列表
         * @param pageNum
         * @param pageSize
         */
        void getMyHomeDevicesList(int pageNum, int pageSize);

        /**
         * 首页-获取我的设备详情
         * @param deviceId
         */
        void getMyHomeDevicesDetail(String deviceId);

        /**
         * 获取耗材套餐
         */
        void getRechargePackage(String deviceId);

        /**
         * 获取耗材记录列表
         * @param pageNum
         * @param pageSize
         * @param distributorId
         * @param waterUserPhone
         */
        void getLeaseRechargeRecordList(int pageNum, int pageSize, String distributorId, String waterUserPhone);

        /**
         * 获取需要续费的套餐列表
         * @param pageNum
         * @param pageSize
         * @param info
         */
        void getAfterServiceRenewPackage(int pageNum, int pageSize, AfterCostBean info);

        /**
         * 创建续费/延保单（有用户信息，无地址信息）
         * @param info
         */
        void createRechargeForm(CreateRechargeFormParams info);

        /**
         * 检查合同签署情况
         *  @param deviceId
         *
         *  types      1-抢单  2-安装
         *  @param deviceUserPhone
         *  @param distributorName
         *  @param distributorPhone
         */
        void checkContractSignCondition(String deviceId, String deviceModel,String saleType,String deviceUserName, String deviceUserPhone, String distributorName, String distributorPhone);
        /**
         * 签署合同
         *  @param deviceOrderId
         *
         *  types      1-抢单  2-安装
         */
        void signContract(boolean isSign, String deviceOrderId, String waterUserName, String waterUserPhone,String appScheme);

        /**
         * Overload that passes the id separately from the params. The other overload takes the
         * params alone.
         */
        void timingSet(String id, TimingSetParams params);

        void timingSet(TimingSetParams params);
        /**
         * The device is identified by its id, as in drain.
         */
        void disinfect(String deviceId);
        void drain(String deviceId);

        /**
         * 筛选套餐库
         * @param info
         */
        void getHomeFiltersRenewPackage(int pageNum, int pageSize, HomeAfterCostBean info);

        /**
         * 创建新的售后续费订单，包括续费，延保和滤芯更换（有用户信息，无地址信息）
         * @param info
         */
        void createNewHomeAfterSaleOrder(CreateRechargeFormParams info);

        /**
         * 签署合同
         *  @param orderId
         *
         *  types      1-抢单  2-安装
         */
        void signContractByHomeSell(boolean isSign, String orderId, String waterUserName, String waterUserPhone,String appScheme);

        /**
         * 创建续费/延保工单（有用户信息，有地址信息）
         * @param info
         */
        void createAfterSaleRechargeForm(CreateRechargeFormParams info);
        /**
         * 检查签署合同条件
         *  @param deviceId
         *
         *  @param types      1-抢单  2-安装
         *  @param deviceUserName
         *  @param deviceUserPhone
         *  @param distributorName
         *  @param distributorPhone
         */
        void checkContractSignConditionByHomeSell(String deviceId, String snCode,String deviceModel,String saleType, String deviceUserName, String deviceUserPhone, String distributorName,String distributorPhone);

        /**
         * 获取维修，续费记录
         * @param pageNum
         * @param pageSize
         *  @param serialNumber
         */
      default   void getHomeRenewRecordList(int pageNum, int pageSize, String serialNumber) {
        }

        /**
         * 售后米家查询 - 获取维修，续费记录
         * @param pageNum
         * @param pageSize
         * @param waterUserPhone
         */
      default   void getHomeSellRenewRecordList(int pageNum, int pageSize, String waterUserPhone) {
        }

        /**
         * 创建续费,延保，滤芯更换订单
         * @param info
         */
      default   void createHomeRechargeOrder(CreateRenewalFormParams info) {
        }

        /**
         * 获取维修续费价格目录
         * @param deviceId
         */
      default   void getRenewCostList(String deviceId) {
        }
    }
}

/*
 * Declares the Retrofit endpoints for water devices: device lists and details, remote commands
 * such as power, disinfecting, draining and timers, lease and after-sale recharge packages and
 * orders, renewals, e-contract signing and repair requests. Each method returns an RxJava
 * Observable wrapping a Retrofit Response, so the request is sent on subscription and callers read
 * the status themselves; endpoints typed Response<Void> yield no parsed body. Paged lists put
 * pageNum and pageSize into the path, and most other inputs travel as query parameters or a
 * request body object. Several names are overloaded, and the argument types pick the endpoint.
 */
package com.sylavio.YMSJ.data;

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
import com.sylavio.YMSJ.data.beans.RepairCauseListBean;
import com.sylavio.YMSJ.data.beans.RepairRecordListBean;
import com.sylavio.YMSJ.data.beans.ReportRepairParams;
import com.sylavio.YMSJ.data.beans.SignBean;
import com.sylavio.YMSJ.data.beans.TimingSetParams;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceService {
    /**
     * userId is the only filter besides paging; the home-device list below sends paging alone and
     * returns a different bean.
     */
    @GET("/api/app/my/waterdevice/{pageNum}/{pageSize}")
    Observable<Response<MyDevicesListBean>> getMyDevicesList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize,
                                                             @Query("userId") int userId);

    /**
     * Paging is the only input, so page size controls how many home devices come back per call.
     */
    @GET("/api/app/my/home/device/{pageNum}/{pageSize}")
    Observable<Response<MyHomeDevicesListBean>> getMyHomeDevicesList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * Two place lists share DevicesManageListBean: this one, under the waterUser path, takes
     * placeId only, while getPlaceDevicesList, under the distributor path, adds a mode query that
     * is left out of the URL when null.
     */
    @GET("/api/app/my/public/water/place/waterUser/devicelist/{pageNum}/{pageSize}")
    Observable<Response<DevicesManageListBean>> getMyDevicesPlaceList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize,
                                                                      @Query("placeId") String placeId);

    /**
     * 经销商端场所设备列表
     *
     * @param placeId 场所id
     * @return 设备列表
     */
    @GET("/api/app/my/public/water/place/distrubutorUser/devicelist/{pageNum}/{pageSize}")
    Observable<Response<DevicesManageListBean>> getPlaceDevicesList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize,
                                                                    @Query("placeId") String placeId,
                                                                    @Query("mode") String mode
    );

    /**
     * deviceId goes into the path as a String, as it does for the power, disinfect, drain and
     * per-device timer commands below.
     */
    @GET("/api/app/my/public/water/waterUser/device/detail/{deviceId}")
    Observable<Response<MyLargeDevicesDetailBean>> getMyLargeDevicesDetail(@Path("deviceId") String deviceId);

    /**
     * Pages through public devices with no filter besides page number and size, returning
     * DevicesManageLargeBean.
     */
    @GET("/api/app/my/public/water/device/list/{pageNum}/{pageSize}")
    Observable<Response<DevicesManageLargeBean>> getMyLargeDevicesList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize
    );

    /**
     * Overloaded with the updown below: an int second argument picks this home-device endpoint and
     * sends both values as query parameters, so updown(id, 1) becomes PUT
     * .../workStatus?deviceId=id&workStatus=1, whereas updown(id, true) calls the public-device
     * endpoint with the id in the path and flag=true.
     */
    @PUT("/api/app/home/water/device/workStatus")
    Observable<Response<Void>> updown(@Query("deviceId") String deviceId, @Query("workStatus") int workStatus);

    /**
     * 开机/关机
     *
     * @param deviceId 设备id
     * @param up       flag =true表示开机操作，flag=false表示关机操作
     */
    @PUT("/api/app/my/public/water/device/updown/{deviceId}")
    Observable<Response<Void>> updown(@Path("deviceId") String deviceId, @Query("flag") boolean up);

    /**
     * 消毒
     *
     * @param deviceId 设备id
     */
    @PUT("/api/app/my/public/water/device/disinfect/{deviceId}")
    Observable<Response<Void>> disinfect(@Path("deviceId") String deviceId);

    /**
     * 排污
     *
     * @param deviceId 设备id
     */
    @PUT("/api/app/my/public/water/device/drain/{deviceId}")
    Observable<Response<Void>> drain(@Path("deviceId") String deviceId);

    /**
     * 设置定时
     *
     * @param deviceId 设备id
     * @param params   时间参数
     */
    @PUT("/api/app/my/public/water/device/timingSet/{deviceId}")
    Observable<Response<Void>> timingSet(@Path("deviceId") String deviceId, @Body TimingSetParams params);

    /**
     * 设置定时（在线设备使用）
     *
     * @param params 时间参数
     */
    @PUT("/api/app/home/water/device/cycleWorkTime")
    Observable<Response<Void>> timingSet(@Body TimingSetParams params);

    /**
     * 查询租赁时的套餐
     *
     * @param deviceID 设备id
     */
    @GET("/api/app/publicDeviceLeaseRechargeOrder/getCostList/{deviceId}")
    Observable<Response<List<LeaseRechargePackageBean>>> getRechargePackage(@Path("deviceId") String deviceID);

    /**
     * 创建租赁充值表单
     */
    @POST("/api/app/publicDeviceLeaseRechargeOrder/save")
    Observable<Response<CreateBean>> createRechargeForm(@Body CreateRechargeFormParams params);

    /**
     * 售后续费套餐
     */
    @POST("/api/app/publicWaterAfterCost/list/{pageNum}/{pageSize}")
    Observable<Response<AfterServiceRenewBean>> getAfterServiceRenewPackage(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Body AfterCostBean params);

    /**
     * 家用租售新增
     */
    @POST("/api/app/hmeWaterAfterCost/{pageNum}/{pageSize}")
    Observable<Response<AfterServiceRenewBean>> getHomeFiltersRenewPackage(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Body HomeAfterCostBean params);

    /**
     * 创建售后续费表单
     */
    @POST("/api/app/publicDeviceAfterSaleOrder/save")
    Observable<Response<CreateBean>> createAfterSaleRechargeForm(@Body CreateRechargeFormParams params);

    /**
     * 创建售后续费表单新
     */
    @POST("/api/app//homeDeviceAfterSaleOrder")
    Observable<Response<CreateBean>> createNewHomeAfterSaleOrder(@Body CreateRechargeFormParams params);

    /**
     * 查询租赁充值记录（代理端）
     */
    @POST("/api/app/publicDeviceLeaseRechargeOrder/{pageNum}/{pageSize}")
    Observable<Response<LeaseRechargeRecordListBean>> getLeaseRechargeRecordList(@Path("pageNum") int pageNum,
                                                                                 @Path("pageSize") int pageSize,
                                                                                 @Query("distributorId") String distributorId,
                                                                                 @Query("waterUserPhone") String waterUserPhone);

    /**
     * 忽略报修
     *
     * @param repairId 报修id
     */
    @POST("/api/app/newWaterDeviceRepairRequest/close")
    Observable<Response<Void>> closeRepairReport(@Query("repairId") String repairId);

    /**
     * 通过报修
     *
     * @param repairId 报修id
     */
    @POST("/api/app/newWaterDeviceRepairRequest/pass")
    Observable<Response<Void>> passRepairReport(@Query("repairId") String repairId);

    /**
     * 查询报修申请列表
     */
    @POST("/api/app/newWaterDeviceRepairRequest/{pageNum}/{pageSize}")
    Observable<Response<RepairRecordListBean>> getRepairReportList(@Path("pageNum") int pageNum,
                                                                   @Path("pageSize") int pageSize,
                                                                   @Query("repairType") int repairType,
                                                                   @Query("tabType") int tabType);

    /**
     * 查询售后续费充值记录（代理端）
     */
    @POST("/api/app/publicDeviceAfterSaleOrder/{pageNum}/{pageSize}")
    Observable<Response<LeaseRechargeRecordListBean>> getAfterSaleRecordList(@Path("pageNum") int pageNum,
                                                                             @Path("pageSize") int pageSize,
                                                                             @Query("distributorId") String distributorId,
                                                                             @Query("waterUserPhone") String waterUserPhone);

    /**
     * 重命名
     *
     * @param id       id
     * @param newTitle 新名字
     */
    @POST("/api/app/my/public/water/place/rename")
    Observable<Response<Void>> renamePlace(@Query("id") String id, @Query("placeName") String newTitle);

    /**
     * Renewal records for one device are looked up by snCode; when snCode is null Retrofit omits
     * it and only the paging path segments remain. The renewal calls that follow list packages by
     * SN, create the order through the POST overload, and check a device by SN in the path through
     * installCheck.
     */
    @GET("/api/app/order/renew/{pageNum}/{pageSize}")
    Observable<Response<RenewRecordListBean>> getRenewRecordList(@Path("pageNum") int pageNum,
                                                                 @Path("pageSize") int pageSize,
                                                                 @Query("snCode") String snCode);

    /**
     * 通过SN查询续费套餐
     *
     * @param sn SN号
     */
    @GET("/api/app/order/renew/renewPackage")
    Observable<Response<List<RenewPackageBean>>> getRenewPackage(@Query("snCode") String sn);

    /**
     * 创建续费订单
     */
    @POST("/api/app/order/renew")
    Observable<Response<RenewInfoBean>> getRenewPackage(@Body CreateRenewalFormParams params);

    /**
     * 通过SN查询超时单
     *
     * @param sn SN号
     */
    @GET("/api/app/order/renew/check/{snCode}")
    Observable<Response<Void>> installCheck(@Path("snCode") String sn);

    /**
     * 创建签署合同信息
     *
     * @param publicDeviceAfterSaleOrderId 售后订单Id
     * @param waterUserName                水点名称
     * @param waterUserPhone               水点电话
     * @param appScheme                    签署回跳scheme
     * @param installerAssist              是否安装员代签
     */
    @PUT("/api/app/publicDeviceAfterSaleOrder/sign/contract")
    Observable<Response<SignBean>> signContract(@Query("installerAssist") boolean installerAssist,
                                                @Query("publicDeviceAfterSaleOrderId") String publicDeviceAfterSaleOrderId,
                                                @Query("waterUserName") String waterUserName,
                                                @Query("waterUserPhone") String waterUserPhone,
                                                @Query("appScheme") String appScheme);

    /**
     * 租赁流程电子签署合同-条件确认
     */
    @GET("/api/app/publicDeviceAfterSaleOrder/checkContractSignCondition")
    Observable<Response<CheckContractSignBean>> checkContractSignCondition(@Query("deviceId") String deviceId);

    /**
     * 家用租售设备一键判断同步电子签署各节点是否允许进行打开电子签操作
     */
    @GET("/api/app/homeDeviceAfterSaleOrder/checkContractSignCondition")
    Observable<Response<CheckContractSignBean>> checkContractSignConditionByHomeSell(@Query("deviceId") String deviceId);

    /**
     * 家用租售创建签署合同重载
     */
    @PUT("/api/app/homeDeviceAfterSaleOrder/sign/contract")
    Observable<Response<SignBean>> signContractByHomeSell(@Query("installerAssist") boolean installerAssist,
                                                          @Query("orderId") String publicDeviceAfterSaleOrderId,
                                                          @Query("waterUserName") String waterUserName,
                                                          @Query("waterUserPhone") String waterUserPhone,
                                                          @Query("appScheme") String appScheme);

    /**
     * 提交故障类型报修
     */
    @POST("/api/app/waterDeviceRepairRecord/submit")
    Observable<Response<Void>> submitRepairCause(@Body ReportRepairParams params);

    /**
     * 查询故障类型
     */
    @POST("/api/app/waterDeviceRepairsCause/1/100")
    Observable<Response<RepairCauseListBean>> getRepairCauseList();

    /**
     * 查询报修记录
     */
    @POST("/api/app/waterDeviceRepairRecord/app/{pageNum}/{pageSize}")
    Observable<Response<RepairRecordListBean>> getRepairRecordList(@Path("pageNum") int pageNum,
                                                                   @Path("pageSize") int pageSize,
                                                                   @Query("sort") int sort,
                                                                   @Query("statusList") int[] statusList,
                                                                   @Query("deviceType") int deviceType);

    /**
     * 校验是否超过报修次数
     */
    @PATCH("/api/app/waterDeviceRepairRecord/checkTodaySubmitCount")
    Observable<Response<Void>> checkTodaySubmitCount(@Query("deviceId") String deviceId, @Query("deviceType") int deviceType);

    /**
     * 获取周期续费套餐
     *
     * @param sn 设备sn
     */
    @GET("/api/app/homeDeviceRechargeOrder/getCostList")
    Observable<Response<List<RenewPackageBean>>> getRenewCostList(@Query("deviceId") String sn);

    /**
     * 创建周期续费订单
     */
    @POST("/api/app/homeDeviceRechargeOrder")
    Observable<Response<RenewInfoBean>> createHomeRechargeOrder(@Body CreateRenewalFormParams params);

    /**
     * 查询周期续费记录
     */
    @GET("/api/app/homeDeviceRechargeOrder/{pageNum}/{pageSize}")
    Observable<Response<HomeRenewRecordListBean>> getHomeRenewRecordList(@Path("pageNum") int pageNum,
                                                                         @Path("pageSize") int pageSize,
                                                                         @Query("snCode") String snCode);

    /**
     * 查询周期续费记录新
     */
    @POST("/api/app/homeDeviceAfterSaleOrder/{pageNum}/{pageSize}")
    Observable<Response<HomeRenewRecordListBean>> getHomeSellRenewRecordList(@Path("pageNum") int pageNum,
                                                                             @Path("pageSize") int pageSize,
                                                                             @Query("waterUserPhone") String waterUserPhone);

    /**
     * 查询我的设备详情
     */
    @GET("/api/app/my/waterdevice/{id}/detail")
    Observable<Response<MyDevicesDetailBean>> getMyDevicesDetail(@Path("id") String id);

    /**
     * 查询我的家用设备详情
     */
    @GET("/api/app/my/home/{id}/detail")
    Observable<Response<MyHomeDevicesDetailBean>> getMyHomeDevicesDetail(@Path("id") String id);

    /**
     * 工单校验
     */
    @GET("/api/app/allworkorder/unsolve/{sn}")
    Observable<Response<List<CheckUnsolveOrderBean>>> renewCheck(@Path("sn") String sn, @Query("orderType") int orderType);

    /**
     * 电子签署加急申请
     */
    @PUT("/api/app/publicDeviceAfterSaleOrder/contract/sign/rush")
    Observable<Response<Void>> rushContract(@Query("signOrderId") String contractOrderNumber);
}

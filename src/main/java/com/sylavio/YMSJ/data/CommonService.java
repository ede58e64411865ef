/*
 * Declares a Retrofit service interface in which each abstract method describes one HTTP call
 * (verb, path, headers, and where each argument goes), and Retrofit builds the implementation at
 * runtime. Every method returns an RxJava Observable of a Retrofit Response, so nothing is sent
 * until subscription, and a non-2xx status arrives as a Response rather than an error. The methods
 * share no state, so any order, such as creating an order before paying and then polling its
 * status, is up to the caller. Paths that begin with a slash resolve from the base URL's host
 * root; one payment path without the slash resolves relative to the base URL's own path.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.ActivityInfoBean;
import com.sylavio.YMSJ.data.beans.ActivityListResultBean;
import com.sylavio.YMSJ.data.beans.AddressBean;
import com.sylavio.YMSJ.data.beans.BotOrderBean;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeInfoBean;
import com.sylavio.YMSJ.data.beans.ContractRecordsListBean;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.CreateUpBean;
import com.sylavio.YMSJ.data.beans.CustomerOrderTypeBean;
import com.sylavio.YMSJ.data.beans.DeviceConsumeRecordListBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.DispatchlistBean;
import com.sylavio.YMSJ.data.beans.DistributorBean;
import com.sylavio.YMSJ.data.beans.DistributorFullBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmMainBean;
import com.sylavio.YMSJ.data.beans.FindVideoTypeBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordDetailBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordListBean;
import com.sylavio.YMSJ.data.beans.IncomeDayOrMonthBean;
import com.sylavio.YMSJ.data.beans.IncomeManagerMainBean;
import com.sylavio.YMSJ.data.beans.IncomeStaticsResultBean;
import com.sylavio.YMSJ.data.beans.IsSupportPayBean;
import com.sylavio.YMSJ.data.beans.MyContractListBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.MyRankDealerBean;
import com.sylavio.YMSJ.data.beans.MyRankServiceStationBean;
import com.sylavio.YMSJ.data.beans.NewHomeAgentBean;
import com.sylavio.YMSJ.data.beans.NewsResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBeanTwo;
import com.sylavio.YMSJ.data.beans.PublicRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicRefundRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicUserAccountBean;
import com.sylavio.YMSJ.data.beans.PublicWaterUnitPriceBean;
import com.sylavio.YMSJ.data.beans.RankDealerTopBean;
import com.sylavio.YMSJ.data.beans.RankPraiseBean;
import com.sylavio.YMSJ.data.beans.RankServiceStationTopBean;
import com.sylavio.YMSJ.data.beans.RechargeBean;
import com.sylavio.YMSJ.data.beans.RechargeOrderParams;
import com.sylavio.YMSJ.data.beans.RechargeOrderQuery;
import com.sylavio.YMSJ.data.beans.RechargeSubmitBean;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineHomeListBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.sylavio.YMSJ.data.beans.RisingMemberBean;
import com.sylavio.YMSJ.data.beans.SelectBankBean;
import com.sylavio.YMSJ.data.beans.ServiceInstallPeopleBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.data.beans.StatsInfoBean;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.data.beans.UnReadCountNewsBean;
import com.sylavio.YMSJ.data.beans.UnfinishedBean;
import com.sylavio.YMSJ.data.beans.UnpaidOrderBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.sylavio.YMSJ.data.beans.VersionControlBean;
import com.sylavio.YMSJ.data.beans.WeiXinInfoBean;
import com.sylavio.YMSJ.data.beans.WeiXinTokenBean;
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.sylavio.YMSJ.data.beans.WriteDispatchParams;
import com.sylavio.YMSJ.data.beans.WxPayBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @Description : 公共Service
 */
public interface CommonService {

    /**
     * 发送短信验证码
     */
    @POST("/api/app/user/account/sms/send")
    Observable<Response<Void>> smsSend();


    /**
     * 创建合同
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/distributor/protocol/create")
    Observable<Response<DistributorListBean>> create(@Body CreateBean createBean);

    /**
     * 供应链注册
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/distributor/app/register")
    Observable<Response<PayResult>> createRe(@Body CreateUpBean createUpBean);


    /**
     * 供应链升级 续费
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/user/distributor/order/companyApply/renewCommit")
    Observable<Response<DistributorListBean>> renewCommit(@Body UpGradeBean.UserCompanyApplyBean userCompanyApplyBean);




    /**
     * 供应链角色注册
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/distributor/app/register")
    Observable<Response<PayResult>> upLoadCompanyInfo(@Body EnterpriseInformationConfirmMainBean enterpriseInformationConfirmMainBean);

    /**
     * 申请重新注册
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/user/distributor/order/companyApply/renewCommit")
    Observable<Response<PayResult>> upLoadCompanyInfoAgain(@Body EnterpriseInformationConfirmMainBean enterpriseInformationConfirmMainBean);

    /**
     * 发起续费订单
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/user/distributor/order/renew")
    Observable<Response<DistributorListBean>> renewDistributorOrder(@Body UpGradeBean upGradeBean);

    /**
     * 供应链角色升级
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/user/distributor/order/companyApply/renewCommit")
    Observable<Response<DistributorListBean>> renewCommitUp(@Body CreateUpBean.UserCompanyBean userCompanyBean);


    /**
     * Fetches a count of unread system messages with a GET that has no arguments and decodes the
     * reply into UnReadCountNewsBean. Because the result is wrapped in Response, callers must
     * check isSuccessful() themselves. On a non-2xx status, body() is null and the server's error
     * text is only in errorBody(). Network or parsing failures still reach onError. Each new
     * subscription runs the request again, so a screen that subscribes twice queries the server
     * twice.
     */
    @GET("/api/app/ym/message/unReadCount")
    Observable<Response<UnReadCountNewsBean>> systemUnReadCount();

    /**
     * Asks a second endpoint for an unread count and decodes it into the same UnReadCountNewsBean
     * type as systemUnReadCount. Callers can therefore show both numbers through one model, but
     * each value must be read from its own response. The two calls are independent, and neither
     * depends on the other having run. Like every method here, a 4xx or 5xx reply is emitted as a
     * Response with a null body rather than as an error, so a missing count must be treated as
     * unknown, not as zero.
     */
    @GET("/api/app/user/read/count")
    Observable<Response<UnReadCountNewsBean>> companyUnReadCount();

    /**
     * Looks up station company information for one area and decodes it into the nested
     * RegisterBean.StationCompanyBean type. The three strings become query parameters in
     * declaration order and are URL-encoded by Retrofit. A null argument is left out of the query
     * string entirely rather than sent empty. For example, city "A", province "B" and region null
     * produce city=A&province=B with no region key. Whether the server accepts a partial area is
     * decided server-side.
     */
    @GET("/api/app/station/company/information")
    Observable<Response<RegisterBean.StationCompanyBean>> stationCompany(@Query("city") String city, @Query("province") String province, @Query("region") String region);


    /**
     * Loads first-level categories as a list of ProductExpansionInfoBean. Because enable is a
     * primitive int, it is always sent and cannot be omitted the way a null String query can.
     * Passing 1 yields enable=1, and passing 0 yields enable=0. Elsewhere, getInComePCList returns
     * the same list type from a different category endpoint, filtered by a String type, so both
     * lists can feed the same UI code.
     */
    @GET("/api/app/category/first/all")
    Observable<Response<List<ProductExpansionInfoBean>>> getPCList(@Query("enable") int enable);

    /**
     * Fetches the distributor role list with no parameters. The items are the same
     * DistributorListBean type that create, renewCommit and the upgrade calls return as single
     * objects. This lets one bean describe a role both in this catalogue and in an order reply.
     * The list arrives whole, with no paging path segments, unlike most list calls in this
     * interface. If the server replies with an error status, body() is null rather than an empty
     * list, so callers need to check both cases.
     */
    @GET("/api/app/distributor/roles")
    Observable<Response<List<DistributorListBean>>> getDistributorAllInfo();


    /**
     * Requests engineers for an area as a list of ServiceInstallPeopleBean. The query string is
     * built in declaration order: city, province, region, then afterServiceType. Null strings are
     * dropped from it. afterServiceType is a primitive int, so it is always present. For example,
     * province "P", both city and region null, and afterServiceType 2 produce
     * province=P&afterServiceType=2. This makes a province-wide query possible without any change
     * to the signature.
     */
    @GET("/api/app/engineers")
    Observable<Response<List<ServiceInstallPeopleBean>>> getServiceInstallPeople(@Query("city") String city, @Query("province") String province, @Query("region") String region, @Query("afterServiceType") int afterServiceType);

    // *############################################ 订单 ###################################################*

    /**
     * 发起升级订单
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/user/distributor/order/upgrade")
    Observable<Response<DistributorListBean>> upGradeDistributorOrder(@Body DistributorBean distributorBean);

    /**
     * 发起升级订单
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/user/distributor/order/upgrade")
    Observable<Response<DistributorListBean>> upGrade(@Body UpGradeBean upGradeBean);

    /**
     * 提交支付凭证
     */
    @PUT("/api/app/user/distributor/order/{id}/credential")
    Observable<Response<ResponseBody>> distributorUpLoadProof(@Path("id") String id, @Query("payCredential") String payCredential, @Query("payType") int payType);



    // *############################################ 商家 ###################################################*



    /**
     * 查询商城种类
     */
    @GET("/api/app/cart/productCategory")
    Observable<Response<ProductTypeBeanTwo>> getShopTypeList();

    /**
     * 商城下单
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/order/{type}")
    Observable<Response<SettleAccountsSuccessBean>> getShopPlaceOrder(@Path("type") int type, @Body SettleAccountsBean settleAccountsBean, @Query("isAndroid") boolean isAndroid);


    /**
     * 查询未完成订单
     */
    @GET("/api/app/distributor/app/order/unfinished")
    Observable<Response<UnfinishedBean>> getUnfinished(@Query("distributorId") Integer distributorId);



    /**
     * 余额退款申请
     */
    @GET("/api/app/balance/refund/apply")
    Observable<Response<Boolean>> refundApply(@Query("refundMoney") String refundMoney, @Query("refundType") int refundType);

    /**
     * 添加购物车
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/cart")
    Observable<Response<ResponseBody>> getAddShopping(@Body ShopCartBean shopCartBean);

    /**
     * 查询热销商品
     */
    @GET("/api/app/product/hot/{pageNum}/{pageSize}")
    Observable<Response<ProductExpansionInfoPageBean>> getBestSellerList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("hot") int hot, @Query("need") int need, @Query("status") int status);


    /**
     * 查询商品列表
     */
    @GET("/api/app/product/app/{pageNum}/{pageSize}")
    Observable<Response<ProductExpansionInfoPageBean>> getListInfo(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("supplyCode") String supplyCode, @Query("enable") int enable);



    /**
     * 查询我的订单列表
     */
    @POST("/api/app/order/sub/app/{pageNum}/{pageSize}")
    Observable<Response<MyOrderResponse>> activityDetail(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);


    /**
     * 查询活动专区
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/product/activity/list/{pageNum}/{pageSize}")
    Observable<Response<ActivityListResultBean>> activityList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Body ActivityInfoBean activityInfoBean);

    /**
     * 查询供应链升级价格差异
     */
    @GET("/api/app/user/distributor/order/price")
    Observable<Response<Double>> priceDifferences(@Query("destLevel") int destLevel, @Query("distributorId") int distributorId, @Query("orderType") int orderType, @Query("origLevel") int origLevel);

    /**
     * 查询是否支持支付
     */
    @GET("/api/app/order/isSupportPay")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<Response<IsSupportPayBean>> isSupportPay();

    /**
     * 商家渠道查询对应商品
     */
    @GET("/api/app/product/front/{id}")
    Observable<Response<List<ProductExpansionInfoBean>>> getProductList(@Path("id") int id);



    /**
     * 商城一级分类
     */
    @GET("/api/app/category/first/productIncome")
    Observable<Response<List<ProductExpansionInfoBean>>> getInComePCList(@Query("type") String type);

    // *############################################ 新闻收藏 ###################################################*

    /**
     * 读取
     */
    @PUT("/api/app/user/read")
    Observable<Response<NewsResponse>> read(@Query("type") int readType, @Query("contentId") Integer contentId);

    //*############################################# 会员升单 ###################################################*

    /**
     * 查询会员资格商品列表
     */
    @GET("/api/app/product/waters/")
    Observable<Response<List<RisingMemberBean>>> getVipList(@Query("terminal") String terminal);


    // *############################################ 扫码取水 ###################################################*

    /**
     * 微信支付
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/wxpay/unified/order")
    Observable<Response<PayResult>> getWxPay(@Body WxPayBean wxPayBean);

    /**
     * 微信支付结果查询
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/wxpay/query/order")
    Observable<Response<PayResult>> getWxPayStatus(@Body WxPayBean wxPayBean);


    // *############################################ 水卡 ###################################################*

    /**
     * 刷卡检查
     */
    @GET("/api/app/userAccountInfo/app/swipe/card/check")
    Observable<Response<Boolean>> cardCheck();


    /**
     * 绑定水卡
     */
    @POST("/api/app/userAccountInfo/app/bindWaterCard")
    Observable<Response<Void>> bindWaterCard(@Query("cardNo") String cardNo);

    /**
     * 解绑水卡
     */
    @POST("/api/app/userAccountInfo/app/unbindWaterCard")
    Observable<Response<Void>> unbindWaterCard(@Query("cardNo") String cardNo);

    /**
     * 绑定微信支付
     */
    @POST("/api/app/userAccountInfo/app/bindWechatPay")
    Observable<Response<Void>> bindWechatPay(@Query("code") String code);


    // *############################################ 充值 ###################################################*

    /**
     * 获取充值的金额列表
     */
    @GET("/api/app/rechargeMoney/list")
    Observable<Response<RechargeBean>> rechargeMoneyList();

    /**
     * 创建充值订单
     */
    @POST("/api/app/rechargeOrder/submit")
    Observable<Response<RechargeSubmitBean>> rechargeSubmit(@Body RechargeOrderParams rechargeOrderParams);


    // *############################################ 新首页接口 ###################################################*

    @GET("/api/app/public/water/app/statistics/sell")
    Observable<Response<DeviceStaticsBean>> getPublicDeviceStatistics1();

    /**
     * Fetches one page of work orders from the paged form of the sales-statistics path, which
     * getPublicDeviceStatistics1 calls without paging segments. pageNum and pageSize are
     * substituted into the path rather than the query. For example, page 1 with size 20 and status
     * 0 gives a path ending in /sell/1/20 with status=0 as the only query. Retrofit tells
     * overloads apart by their full signature, so this method and the five-argument one below can
     * share a name without conflict.
     */
    @GET("/api/app/public/water/app/statistics/sell/{pageNum}/{pageSize}")
    Observable<Response<WorkOrderListBean2>> getWorkOrderList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("status") int status);

    /**
     * Overload of getWorkOrderList that adds mode and searchParam after status, in that query
     * order. Since Retrofit leaves out null query values, calling it as (1, 20, 2, null, null)
     * builds exactly the same request as the three-argument form (1, 20, 2). Callers can use this
     * overload alone and pass nulls when no filter or search text applies. An empty string,
     * however, is still sent as a key with no value, which the server may treat differently from
     * an absent key.
     */
    @GET("/api/app/public/water/app/statistics/sell/{pageNum}/{pageSize}")
    Observable<Response<WorkOrderListBean2>> getWorkOrderList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("status") int status, @Query("mode") String mode, @Query("searchParam") String searchParam);

    /**
     * Fetches a page of home-order statistics into NewHomeAgentBean from a different endpoint than
     * getWorkOrderList. Its parameters are declared in the order mode, status, searchParam,
     * whereas getWorkOrderList declares status before mode. Code switching between the two must
     * reorder its positional arguments, because a String and an int cannot be silently swapped but
     * two adjacent Strings could be. Page 2 with size 10, mode null, status 1 and searchParam "x"
     * gives a path ending in /2/10 and the query status=1&searchParam=x.
     */
    @GET("/api/app/order/home/statistics/{pageNum}/{pageSize}")
    Observable<Response<NewHomeAgentBean>> getNewHomeAgentList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("mode") String mode, @Query("status") int status, @Query("searchParam") String searchParam);





    // *############################################ 获取资讯头条列表 ###################################################*

    /**
     * 获取资讯头条列表
     */
    @GET("/api/app/content/{pageNum}/{pageSize}")
    Observable<Response<ConsultHeaderOfficeInfoBean>> getAdvisoryHeadlinesList(@Path("pageNum") int pageNum
            , @Path("pageSize") int pageSize
            , @Query("categoryId") String categoryId
            , @Query("contentMode") int contentMode
            , @Query("parentCategoryId") String parentCategoryId
            , @Query("platform") int platform
            , @Query("status") int status
            , @Query("type") int type
            , @Query("location") int location
    );

    // *############################################ 获取内容类型 ###################################################*

    /**
     * 获取内容类型
     */
    @GET("/api/app/content/category")
    Observable<Response<List<FindVideoTypeBean>>> getAdvisoryHeadlinesTypeList();


    // *############################################ 获取视频一级列表 ###################################################*

    /**
     * 获取视频一级列表
     */
    @GET("/api/app/video/first/type")
    Observable<Response<List<FindVideoTypeBean>>> getFindVideoTypeList();


    // *############################################ 获取发现视频的列表 ###################################################*

    /**
     * 获取发现视频的列表
     */
    @GET("/api/app/video/{pageNum}/{pageSize}")
    Observable<Response<ConsultHeaderOfficeInfoBean>> getFindVideoList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("liveTypeId") String liveTypeId
            , @Query("platform") String platform);


    // *############################################ 获取视频 ###################################################*

    /**
     * 获取视频
     */
    @GET("/api/app/video/watch/{liveId}")
    Observable<Response<ResponseBody>> getFindVideo(@Path("liveId") int liveId);

    // *############################################ 获取微信的token ###################################################*

    /**
     * 获取微信的token
     */
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/oauth2/access_token?")
    Observable<Response<WeiXinTokenBean>> getWeiXinToken(@Field("appid") String appid
            , @Field("secret") String secret
            , @Field("code") String code
            , @Field("grant_type") String grantType);


    // *############################################ 获取微信用户信息 ###################################################*

    /**
     * 获取微信用户信息
     */
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/userinfo?")
    Observable<Response<WeiXinInfoBean>> getWeXinInfo(@Field("access_token") String access_token
            , @Field("openid") String openid);

    // *############################################ 获取资讯 ###################################################*

    /**
     * 获取资讯
     */
    @GET("/api/app/content/{contentId}")
    Observable<Response<ResponseBody>> getFindInformation(@Path("contentId") int contentId);


    // *############################################ 获取顶部列表 ###################################################*

    /**
     * 获取顶部列表
     */
    @GET("/api/app/content/category")
    Observable<Response<List<FindVideoTypeBean>>> getNewsTop(@Query("location") int location);

    // *############################################ 水票商户端 ###################################################*

    /**
     * 查询设备统计
     */
    @GET("/api/app/my/waterdevice/distrubutorUser/deviceStatistics")
    Observable<Response<DeviceStaticsBean>> getMiniDeviceStatistics();

    /**
     * 查询设备列表
     */
    @GET("/api/app/my/public/water/device/manage/{pageNum}/{pageSize}")
    Observable<Response<DevicesManageLargeBean>> getDeviceManageLargeList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("mode") String mode);

    /**
     * 查询公共设备统计
     */
    @GET("/api/app/public/water/place/distrubutorUser/deviceStatistics")
    Observable<Response<DeviceStaticsBean>> getPublicDeviceStatistics();

    /**
     * 水票更改模式
     */
    @PATCH("/api/app/public/water/device/agent/change/mode/{workOrderId}")
    Observable<Response<Void>> changeDeviceMode(@Path("workOrderId") String workOrderId, @Query("modeCategory") String modeCategory, @Query("endTime") String endTime);

    /**
     * 水票更改模式
     */
    @PUT("/api/app/home/water/device/change/mode/{deviceId}")
    Observable<Response<Void>> changeDeviceModeForNewHome(@Path("deviceId") String deviceId, @Query("mode") String mode, @Query("endTime") String endTime);

    /**
     * 水票更改记录
     */
    @GET("/api/app/my/public/water/device/change/record/{workOrderId}/{pageNum}/{pageSize}")
    Observable<Response<ChangeRecordsBean>> changeRecords(@Path("workOrderId") String workOrderId, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 水票更改记录
     */
    @GET("/api/app/home/water/device/change/user/{pageNum}/{pageSize}")
    Observable<Response<ChangeRecordsBean>> changeRecordsHome(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("deviceId") String deviceId);

    /**
     * 水票更改用户信息
     */
    @PATCH("/api/app/public/water/device/agent/change/user/{workOrderId}")
    Observable<Response<Void>> changeUserInfo(@Path("workOrderId") String workOrderId, @Query("addressName") String addressName, @Query("addressPhone") String addressPhone, @Query("address") String address);

    /**
     * 水票更改用户信息
     */
    @PUT("/api/app/home/water/device/user/info/{deviceId}")
    Observable<Response<Void>> changeUserInfoForNewHome(@Path("deviceId") String deviceId, @Query("deviceUserName") String deviceUserName, @Query("deviceUserPhone") String deviceUserPhone, @Query("deviceUserAddress") String deviceUserAddress);

    /**
     * 扫码取水-获取水卡账户信息
     */
    @GET("/api/app/userAccountInfo")
    Observable<Response<PublicUserAccountBean>> getUserAccountInfo();

    /**
     * 扫码取水-充值记录
     */
    @POST("/api/app/rechargeOrder/{pageNum}/{pageSize}")
    Observable<Response<PublicRechargeRecordListBean>> getRechargeRecordList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Body RechargeOrderQuery rechargeOrderQuery);

    /**
     * 扫码取水-退款记录
     */
    @GET("/api/app/balance/refund/{pageNum}/{pageSize}")
    Observable<Response<PublicRefundRecordListBean>> getRefundRecordList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 扫码取水-用水记录
     */
    @GET("/api/app/public/water/device/botorder/{pageNum}/{pageSize}")
    Observable<Response<GetWaterRecordListBean>> getWaterRecordList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 扫码取水-用水记录详情
     */
    @GET("/api/app/public/water/device/botorder/detail/{orderNo}")
    Observable<Response<GetWaterRecordDetailBean>> getWaterRecordDetail(@Path("orderNo") String orderNo);

    /**
     * 扫码取水-查看设备单价
     */
    @GET("/api/app/public/water/device/{deviceId}/getUnitPrice")
    Observable<Response<PublicWaterUnitPriceBean>> getUnitPrice(@Path("deviceId") String deviceId);

    /**
     * 扫码取水-查询未支付订单
     */
    @GET("/api/app/public/water/device/botorder/unpaid")
    Observable<Response<UnpaidOrderBean>> getUnpaidOrder();

    /**
     * 扫码取水-根据编号查询订单
     */
    @GET("/api/app/public/water/device/botorder/{orderNo}")
    Observable<Response<BotOrderBean>> getBotOrder(@Path("orderNo") String orderNo);


    /**
     * 扫码取水-创建订单
     */
    @POST("/api/app/public/water/device/botorder/create")
    Observable<Response<String>> botOrderCreate(@Query("deviceId") String deviceId);

    /**
     * 扫码取水-支付宝支付状态查询
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/alipay/tradequery/order")
    Observable<Response<PayResult>> getAlipayStatus(@Body AlipayBean alipayBean);


    /**
     * 扫码取水-支付宝支付
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/alipay/tradeapp")
    Observable<Response<PayResult>> getAlipay(@Body AlipayBean alipayBean);


    /**
     * 退出账号
     */
    @DELETE("/api/app/user/account/logout")
    Observable<Response<Void>> logout(@Query("smsCode") String smsCode);


    /**
     * 购物车订单 支付宝
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/app/alipay/tradeapp/distributorOrder")
    Observable<Response<PayResult>> getDistributorAlipay(@Body AlipayBean alipayBean);

    /**
     * 购物车订单 微信
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/wxpay/unified/distributorOrder")
    Observable<Response<PayResult>> getDistributorWxPay(@Body WxPayBean wxPayBean);

    /**
     * 水票续费 微信
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/wxpay/unified/publicDeviceLeaseRechargeOrder")
    Observable<Response<PayResult>> publicDeviceLeaseRechargeOrder(@Body WxPayBean wxPayBean);

    /**
     * 微信支付结果查询
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/wxpay/query/order")
    Observable<Response<PayResult>> getDistributorWxPayStatus(@Body WxPayBean wxPayBean);

    /**
     * 根据编号查询订单
     */
    @GET("/api/app/distributor/order/{id}/basic")
    Observable<Response<OrderDetailBean>> checkPayStatus(@Path("id") long id);


    /**
     * 查询子账号
     */
    @GET("/api/app/distributor/child")
    Observable<Response<List<CompleteStatusOfOrderIncomeListBean>>> getChildAccount(@Query("mid") int mid);


    /**
     * 查询支行信息
     */
    @GET("/api/app/offlinePayInfo")
    Observable<Response<SelectBankBean>> getOfflinePayInfo(@Query("outTradeNo") String outTradeNo, @Query("type") int type);




    /**
     * 查询发票须知
     */
    @GET("/api/app/order/invoiceNotes")
    Observable<Response<SettleAccountsSuccessBean>> getInvoiceNotes();


    /**
     * 提交支付凭证
     */

    @POST("/api/app/otherpay/submitcredential")
    Observable<Response<ResponseBody>> upLoadProof(@Query("id") String id, @Query("payCredential") String payCredential, @Query("payType") int payType);

    // *################################### 拓展 #####################################*

    /**
     * 我的合同
     */
    @POST("/api/app/waterUser/contract/{pageNum}/{pageSize}")
    Observable<Response<MyContractListBean>> getMyContractList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 查询是否有未签署的合同
     */
    @GET("/api/app/order/contract/unsigned")
    Observable<Response<Boolean>> getUnsignedContracts();

    /**
     * 扫码取水-微信支付
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/wxpay/unified/botOrder")
    Observable<Response<PayResult>> getPublicScanGetWaterWxPay(@Body WxPayBean wxPayBean);

    /**
     * 充值-微信支付
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/wxpay/unified/rechargeOrder")
    Observable<Response<PayResult>> getPublicRechargeWxPay(@Body WxPayBean wxPayBean);


    /**
     * 查询我的拓展收益
     */
    @GET("/api/app//order/productIncome/distributorApp/grandTotal")
    Observable<Response<IncomeManagerMainBean>> getIncomeManagerCensus(@Query("incomeType") int incomeType);

    /**
     * 查询收益列表
     */
    @GET("/api/app/order/productIncome/distributorApp/list/{pageNum}/{pageSize}")
    Observable<Response<IncomeManagerMainBean>> getIncomeManagerList(
            @Path("pageNum") int pageNum
            , @Path("pageSize") int pageSize
            , @Query("categoryId") String categoryId
            , @Query("distributorId") String distributorId
            , @Query("status") String status
            , @Query("terminal") String terminal
            , @Query("incomeType") int incomeType
            , @Query("queryType") int queryType
            , @Query("beginDate") String beginDate
            , @Query("endDate") String endDate);

    /**
     * 查询收益统计
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/order/productIncome/statsInfo")
    Observable<Response<List<IncomeStaticsResultBean>>> getIncomeStatics(@Body StatsInfoBean statsInfoBean);

    /**
     * 查询收益详情
     */
    @GET("/api/app/order/productIncome/distributorApp/{id}/detail")
    Observable<Response<CompleteStatusOfOrderIncomeListBean>> getIncomeListDetail(@Path("id") String id
            , @Query("incomeType") int incomeType);


    /**
     * 查询合同预览
     */
    @GET("/api/app/distributor/protocol/view/{distributorOrderId}")
    Observable<Response<PayResult>> getPreviewContract(@Path("distributorOrderId") String distributorOrderId);

    /**
     * 签署合同
     */
    @GET("/api/app/distributor/protocol/sign/{distributorOrderId}")
    Observable<Response<PayResult>> signTheContract(@Path("distributorOrderId") String distributorOrderId);

    /**
     * 查询合同签署状态
     */
    @GET("/api/app/distributor/protocol/checkUserSignStatus")
    Observable<Response<PayResult>> checkContractStatus(@Query("orderId") String orderId);

    /**
     * 查询收益明细记录
     */
    @GET("/api/app/order/productIncome/distributorApp/reportOverviewList/{pageNum}/{pageSize}")
    Observable<Response<TestBean>> getIncomeMoneyDetail(
            @Path("pageNum") int pageNum
            , @Path("pageSize") int pageSize
            , @Query("dateTime") String dateTime
            , @Query("incomeType") int incomeType
            , @Query("type") String type);

    /**
     * 查询合同记录
     */
    @GET("/api/app/distributor/protocol/listShow")
    Observable<Response<List<ContractRecordsListBean>>> contractList(@Query("distributorId") int distributorId);

    /**
     * 首页 我的经销商排名
     */
    @GET("/api/app/ranking/dealer/self")
    Observable<Response<MyRankDealerBean>> getMyRankDealer();

    /**
     * 首页 我的服务站排名
     */
    @GET("/api/app/ranking/station/self")
    Observable<Response<MyRankServiceStationBean>> getMyRankServiceStation();


    /**
     * 经销商日报月报数据
     */
    @GET("/api/app/order/productIncome/distributorApp/reportOverview")
    Observable<Response<IncomeDayOrMonthBean>> getDayOrMonth(@Query("dateTime") String dateTime, @Query("incomeType") int incomeType, @Query("type") int type);


    /**
     * 经销商排名表彰
     */
    @GET("/api/app/ranking/dealer/{rankingId}")
    Observable<Response<RankPraiseBean>> getRankDealerPraise(@Path("rankingId") int rankingId);

    /**
     * 经销商排名
     */
    @GET("/api/app/ranking/dealer/top")
    Observable<Response<List<RankDealerTopBean>>> getRankDealerTop();


    /**
     * 服务站排名表彰
     */
    @GET("/api/app/ranking/station/{rankingId}")
    Observable<Response<RankPraiseBean>> getRankServiceStationPraise(@Path("rankingId") int rankingId);

    /**
     * 服务站排名
     */
    @GET("/api/app/ranking/station/top")
    Observable<Response<List<RankServiceStationTopBean>>> getRankServiceStationTop();


    /**
     * 经销商id查找
     */
    @GET("/api/app/distributor/info/app/{distributorId}")
    Observable<Response<DistributorBean>> getDistributorId(@Path("distributorId") int distributorId);


    /**
     * 经销商id查找
     */
    @GET("/api/app/distributor/info/app/{distributorId}")
    Observable<Response<DistributorFullBean>> getDistributorById(@Path("distributorId") int distributorId);

    // *################################## 提醒 ################################*

    /**
     * 提醒跟进
     */
    @GET("/api/app/distributor/app/order/remindMessage")
    Observable<Response<ProductExpansionInfoPageBean>> getRemindMessage(@Query("distributorLevel") int distributorLevel, @Query("orderType") int orderType);

    // *################################### 拓展 #####################################*

    /**
     * 获取客户订单类型统计
     */
    @GET("/api/app/order/customer/count/{userId}/type")
    Observable<Response<List<CustomerOrderTypeBean>>> getCustomList(@Path("userId") String userId
            , @Query("queryType") int queryType
            , @Query("subDistributorId") String subDistributorId);

    /**
     * 扫码取水-设备消费记录
     */
    @GET("/api/app/public/water/device/botorder/stat/{pageNum}/{pageSize}")
    Observable<Response<DeviceConsumeRecordListBean>> getConsumeRecordList(@Path("pageNum") int pageNum
            , @Path("pageSize") int pageSize
            , @Query("deviceId") String deviceId
            , @Query("payTime") String payTime
            , @Query("timeType") int timeType);

    // *################################### 首页 #####################################*

    /**
     * 查询默认地址
     */
    @GET("/api/app/address/default/{userId}")
    Observable<Response<AddressBean>> getDefault(@Path("userId") int userId);


    /**
     * 续费订单 支付宝
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/alipay/tradeapp/renewOrder")
    Observable<Response<PayResult>> getAlipayRenewOrder(@Body AlipayBean alipayBean);

    /**
     * 查询代理设备列表
     */
    @GET("/api/app/my/public/water/device/agent/{pageNum}/{pageSize}")
    Observable<Response<WorkOrderListBean2>> getDeviceAgentLargeList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("mode") String mode, @Query("status") int status);

    /**
     * 家用打开展示的界面数据
     */
    @GET("/api/app/home/water/app/statistics/sell")
    Observable<Response<DeviceStaticsBean>> getHomeDeviceSellStatistics();

    /**
     * 家用打开展示的界面数据
     */
    @GET("/api/app/home/water/app/statistics/deviceManagerData")
    Observable<Response<DeviceStaticsBean>> getHomeDeviceStatistics();



    // *################################### 商城 #####################################*


    /**
     * 续费订单 微信支付
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/wxpay/unified/renewOrder")
    Observable<Response<PayResult>> getWxPayRenewOrder(@Body WxPayBean wxPayBean);


    // *################################### 扫码取 家用水 #####################################*

    /**
     * 服务拓展部， 门户 家用水续费 提交的历史记录
     */
    @GET("/api/app/my/waterdevice/renewrecord")
    Observable<Response<List<RenewalOfWaterMachineListBean>>> getRenewalRecord(@Query("deviceId") String deviceId);


    /**
     * 服务拓展部， 门户 家用水续费 查询的订单
     */
    @GET("/api/app/my/waterdevice/renew/{pageNum}/{pageSize}")
    Observable<Response<RenewalOfWaterMachineBean>> getRenewalWater(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("column") int column, @Query("userId") String userId);

    /**
     * 服务拓展部， 门户 家用水续费 查询的订单
     */
    @GET("/api/app/my/home/renew/{pageNum}/{pageSize}")
    Observable<Response<RenewalOfWaterMachineBean>> getHomeRenewalWater(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("column") int column, @Query("userId") String userId);

    /**
     * 售后订单 支付宝
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/alipay/tradeapp/publicDeviceAfterSaleOrder")
    Observable<Response<PayResult>> getAlipayAfterSaleOrder(@Body AlipayBean alipayBean);

    /**
     * 售后订单 微信
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/wxpay/unified/publicDeviceAfterSaleOrder")
    Observable<Response<PayResult>> publicAfterSaleOrder(@Body WxPayBean wxPayBean);


    //##################################派单#################################

    /**
     * 派单接口
     */
    @POST("/api/app/order/home/dispatch")
    Observable<Response<Void>> dispatch(@Body WriteDispatchParams writeDispatchParams);

    /**
     * 水票派单接口
     */
    @POST("/api/app/order/public/dispatch")
    Observable<Response<Void>> publicDispatch(@Body WriteDispatchParams writeDispatchParams);

    /**
     * 派单列表接口
     */

    @GET("/api/app/order/home/dispatch/{pageNum}/{pageSize}")
    Observable<Response<DispatchlistBean>> getDispatchList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);


    /**
     * 水票派单列表接口
     */

    @GET("/api/app/order/public/dispatch/{pageNum}/{pageSize}")
    Observable<Response<DispatchlistBean>> getPublicDispatchList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 获取app版本
     */
    @GET("/api/open/getNewAppVersion")
    Observable<Response<VersionControlBean>> getNewAppVersion(@Query("appType") int appType, @Query("systemType") int systemType, @Query("version") String appVersion, @Query("ACCESS_TOKEN") String ACCESS_TOKEN);


    /**
     *租赁续费 提交支付凭证
     */
    @PATCH("/api/app/publicDeviceLeaseRechargeOrder/{id}/submitPayCredential")
    Observable<Response<ResponseBody>> publicLeaseUpLoadProof(@Path("id") String id, @Query("payCredential") String payCredential, @Query("payType") int payType);

    /**
     *家用设备续费 支付宝
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/app/alipay/tradeapp/homeDeviceRechargeOrder")
    Observable<Response<PayResult>> getHomeAlipayRenewOrder(@Body AlipayBean alipayBean);


    /**
     *家用设备续费 微信
     */
    @POST("/api/app/wxpay/unified/homeDeviceRechargeOrder")
    Observable<Response<PayResult>> getHomeWxPayRenewOrder(@Body WxPayBean wxPayBean);

    /**
     *服务拓展部续费记录搜索
     */
    @GET("/api/app/homeDeviceRechargeOrder/{pageNum}/{pageSize}")
    Observable<Response<RenewalOfWaterMachineHomeListBean>> getRenewalHomeRecord(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("snCode") String snCode);

    /**
     *家用设备售后订单 支付宝
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/app/alipay/tradeapp/homeDeviceAfterSaleOrder")
    Observable<Response<PayResult>> getHomeSellAlipayRenewOrder(@Body AlipayBean alipayBean);


    /**
     *家用设备售后订单 微信
     */
    @POST("/api/app/wxpay/unified/homeDeviceAfterSaleOrder")
    Observable<Response<PayResult>> getHomeWxPayFiltersRenewOrder(@Body WxPayBean wxPayBean);


    /**
     *家用设备配件订单 支付宝
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/app/alipay/tradeapp/homeDevicePartsPayOrder")
    Observable<Response<PayResult>> homeDevicePartsPayOrder_ali(@Body AlipayBean alipayBean);

    /**
     *家用设备配件订单 微信
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/app/wxpay/unified/homeDevicePartsPayOrder")
    Observable<Response<PayResult>> homeDevicePartsPayOrder(@Body WxPayBean wxPayBean);
}

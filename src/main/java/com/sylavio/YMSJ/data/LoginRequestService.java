/*
 * Declares Retrofit endpoints for sign-in and account work: password, code-based and SMS login,
 * registration, SMS codes, the forgot-password calls, user, company and sub-account info, help and
 * content lists, and order counts. Every argument travels as a URL query or path parameter, even
 * on POST, so none of these calls sends a request body. verifyCode1, verifyCode2 and reset share
 * the userName and phone parameters. verifyCode2 and reset also carry a key, and they add the SMS
 * code and the two passwords respectively.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.AddressBean;
import com.sylavio.YMSJ.data.beans.BindPhoneBeans;
import com.sylavio.YMSJ.data.beans.CompanyInfoBean;
import com.sylavio.YMSJ.data.beans.DealBean;
import com.sylavio.YMSJ.data.beans.DevelopeChiAccBean;
import com.sylavio.YMSJ.data.beans.ForgetBean1;
import com.sylavio.YMSJ.data.beans.HelpBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.sylavio.YMSJ.data.beans.SelectAccountBean;
import com.sylavio.YMSJ.data.beans.VerifyCodeBean;
import com.sylavio.YMSJ.data.beans.WxAssistResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoginRequestService {

    /**
     * appType is boxed, so a null value drops it from the query string. password and username are
     * still sent as query parameters.
     */
    @POST("/api/app/login")
    Observable<Response<RegisterBean>> login(@Query("password") String password,
                                             @Query("username") String username,
                                             @Query("appType") Integer appType);

    @GET("/api/app/customer/list")
    Observable<Response<List<HelpBean>>> helpList(@Query("terminal") Integer terminal);

    /**
     * Uses the same content path as headMessages in the news service, but sends only location.
     */
    @GET("/api/app/content/{pageNum}/{pageSize}")
    Observable<Response<DealBean>> dealList(@Path("pageNum") Integer pageNum,
                                            @Path("pageSize") Integer pageSize,
                                            @Query("location") Integer location);

    /**
     * All four values are query parameters, and any null one is omitted rather than sent empty.
     */
    @POST("/api/app/register")
    Observable<Response<RegisterBean>> register(@Query("countryCode") String countryCode,
                                                @Query("mobile") String mobile,
                                                @Query("password") String password,
                                                @Query("smsCode") String smsCode);


    /**
     * uid goes into the path and is URL-encoded by Retrofit. A null uid makes Retrofit throw
     * before any request is made.
     */
    @GET("/api/app/user/{uid}")
    Observable<Response<MineBean>> mine(@Path("uid") String uid);

    /**
     * userId is a boxed Integer in the path, so null is rejected by Retrofit in the same way.
     */
    @GET("/api/app/address/default/{userId}")
    Observable<Response<AddressBean>> defaultAddress(@Path("userId") Integer userId);

    @POST("/api/app/sms/send")
    Observable<Response<VerifyCodeBean>> verifyCode(@Query("phone") String phone);

    @GET("/api/app/user/sonAccount/info/{id}")
    Observable<Response<DevelopeChiAccBean>> sonAccount(@Path("id") Integer id);

    @GET("/api/app/user/company/info/{id}")
    Observable<Response<CompanyInfoBean>> companyInfo(@Path("id") int id);


    /**
     * Shares WxAssistResponse with phoneLogin, so callers can handle both login routes with one
     * result type.
     */
    @POST("/api/app/wxlogin")
    Observable<Response<WxAssistResponse>> wx(@Query("code") String code,
                                              @Query("appType") Integer appType);

    @POST("/api/app/mobilelogin")
    Observable<Response<WxAssistResponse>> phoneLogin(@Query("mobile") String mobile,
                                                      @Query("smsCode") String smsCode,
                                                      @Query("appType")Integer appType);

    /**
     * Takes a key, mobile and userId together with appType. Any null boxed or String value is left
     * out of the query.
     */
    @POST("/api/app/mobilelogin/selectaccount")
    Observable<Response<SelectAccountBean>> selectAccount(@Query("key") String key,
                                                          @Query("mobile") String mobile,
                                                          @Query("userId") Integer userId,
                                                          @Query("appType") Integer appType);

    @POST("/api/app/bindingmobile")
    Observable<Response<BindPhoneBeans>> bindPhone(@Query("mobile") String mobile,
                                                   @Query("smsCode") String smsCode,
                                                   @Query("appType") Integer appType);

    /**
     * Parses into ForgetBean1, like verifyCode2 and reset, so all three steps share one result
     * type.
     */
    @POST("/api/app/user/fotgetpwd/sendsmscode")
    Observable<Response<ForgetBean1>> verifyCode1(@Query("phone") String phone,
                                                  @Query("userName") String userName);

    @POST("/api/app/user/fotgetpwd/checksmscode")
    Observable<Response<ForgetBean1>> verifyCode2(@Query("phone") String phone,
                                                  @Query("userName") String userName,
                                                  @Query("key") String key,
                                                  @Query("smsCode") String smsCode);

    @POST("/api/app/user/fotgetpwd/resetpwd")
    Observable<Response<ForgetBean1>> reset(@Query("userName") String userName,
                                            @Query("phone") String phone,
                                            @Query("key") String key,
                                            @Query("password") String password,
                                            @Query("confirmPassword") String confirmPassword);

    /**
     * Takes no arguments and parses a list of MineBean. getCustomerOrderCount below parses a
     * single one.
     */
    @GET("/api/app/order/count/check")
    Observable<Response<List<MineBean>>> getMyOrderMessage();


    @GET("/api/app/order/count/check/customer")
    Observable<Response<MineBean>> getCustomerOrderCount();


}

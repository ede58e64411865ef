/*
 * Declares Retrofit endpoints for customer and dealer management: dealer detail, customer
 * summaries, paged and searched customer lists, adding personal or company customers, and paged
 * dealer lists. customer, customer1 and customerlist all hit the same my-customer path. They
 * differ only in which optional query parameters they send.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.CompanyCustomerBody;
import com.sylavio.YMSJ.data.beans.CustomerSearchBean;
import com.sylavio.YMSJ.data.beans.DealerDetailBean;
import com.sylavio.YMSJ.data.beans.MyCustomerBeans;
import com.sylavio.YMSJ.data.beans.MyCustomerResponseBean;
import com.sylavio.YMSJ.data.beans.MyDealerResponseBean;
import com.sylavio.YMSJ.data.beans.PersonalCustomerBody;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyCustomerRequestService {

    @GET("/api/app/distributor/{id}")
    Observable<Response<DealerDetailBean>> distributor(@Path("id") Integer id);

    /**
     * A null userId is omitted, so the request then goes out with no query parameters.
     */
    @GET("/api/app/user/sale/my/customer")
    Observable<Response<MyCustomerBeans>> customer(@Query("userId") Integer userId);

    @GET("/api/app/user/sale/my/customer")
    Observable<Response<MyCustomerBeans>> customer1(@Query("userId") Integer userId,
                                                    @Query("type") Integer type);


    /**
     * pageNum, pageSize, userId and tag are primitives and are always sent, while null Strings and
     * boxed values are dropped. For example, customers(1, 20, 5, null, 0, null, null, null)
     * requests the path ending /1/20 with only userId=5 and tag=0.
     */
    @GET("/api/app/user/sale/list/customer/{pageNum}/{pageSize}")
    Observable<Response<MyCustomerResponseBean>> customers(@Path("pageNum") int pageNum,
                                                           @Path("pageSize") int pageSize,
                                                           @Query("userId") int userId,
                                                           @Query("key") String key,
                                                           @Query("tag") int tag,
                                                           @Query("mark") Integer mark,
                                                           @Query("account") String account,
                                                           @Query("type") Integer type);

    /**
     * Unlike customers, this call has no paging segments and returns a CustomerSearchBean.
     */
    @GET("/api/app/user/sale/list/customer")
    Observable<Response<CustomerSearchBean>> searchCustomers(@Query("userId") int userId,
                                                            @Query("key") String key);

    /**
     * The personal body is serialized by the converter. It shares its MyCustomerResponseBean
     * result with addCompanyCustomers.
     */
    @POST("/api/app/customers")
    Observable<Response<MyCustomerResponseBean>> addCustomers(@Body PersonalCustomerBody body);

    @POST("/api/app/customers/company")
    Observable<Response<MyCustomerResponseBean>> addCompanyCustomers(@Body CompanyCustomerBody body);

    /**
     * Both queryType and subDistributorId are boxed, so either can be left null to omit it.
     */
    @GET("/api/app/user/sale/my/customer")
    Observable<Response<MyCustomerBeans>> customerlist(@Query("userId") Integer userId,
    @Query("queryType") Integer queryType,
        @Query("subDistributorId") Integer subDistributorId);


    /**
     * Every filter after the page segments is a boxed Integer or a String, so any one can be
     * omitted by passing null.
     */
    @GET("/api/app/agent/distributors/app/{pageNum}/{pageSize}")
    Observable<Response<MyDealerResponseBean>> dealers(@Path("pageNum") int pageNum,
                                                       @Path("pageSize") int pageSize,
                                                       @Query("distributorId") Integer distributorId,
                                                       @Query("key") String key,
                                                       @Query("distributorType") Integer distributorType,
                                                       @Query("province") String province,
                                                       @Query("city") String city,
                                                       @Query("region") String region);

}

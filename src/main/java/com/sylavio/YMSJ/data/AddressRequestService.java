/*
 * Declares the Retrofit endpoints for listing, adding, editing, deleting and defaulting addresses,
 * covering the user's own addresses and customer records split into company and person types. Each
 * method returns an RxJava Observable of a Retrofit Response, so the request runs on subscription
 * and callers get the HTTP status along with the parsed body. Paths begin with a slash, so
 * Retrofit resolves them against the host of the base URL rather than appending them to its path.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.AddressResponseBean;
import com.sylavio.YMSJ.data.beans.CompanyAddressBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AddressRequestService {
    /**
     * Paging values fill the two path segments and userId is sent as a query parameter; the
     * customer list below has the same shape and returns the same bean.
     */
    @GET("/api/app/address/list/{pageNum}/{pageSize}")
    Observable<Response<AddressListBean>> address(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize,
                                                         @Query("userId") int userId);

    @GET("/api/app/customers/{pageNum}/{pageSize}")
    Observable<Response<AddressListBean>> customerAddress(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize,
                                                          @Query("userId") int userId);

    /**
     * The same AddressListBean.ResultBean type is the request body for every add and edit call;
     * only the URL and HTTP method tell own addresses, company customers and person customers
     * apart.
     */
    @POST("/api/app/address")
    Observable<Response<AddressResponseBean>> addressAdd(@Body AddressListBean.ResultBean resultBean);

    @POST("/api/app/customers/company")
    Observable<Response<AddressResponseBean>> addressAddQy(@Body AddressListBean.ResultBean resultBean);

    @POST("/api/app/customers/person")
    Observable<Response<AddressResponseBean>> addressAddper(@Body AddressListBean.ResultBean resultBean);

    @PUT("/api/app/customers/person")
    Observable<Response<AddressResponseBean>> editAddressAddper(@Body AddressListBean.ResultBean resultBean);

    /**
     * Deletes take the record id as a String path segment, whereas defaultAddress below takes an
     * Integer.
     */
    @DELETE("/api/app/address/{id}")
    Observable<Response<AddressResponseBean>> addressDelete(@Path("id") String id);

    @DELETE("/api/app/customers/person/{id}")
    Observable<Response<AddressResponseBean>> addressDeleteGr(@Path("id") String id);

    @PUT("/api/app/address")
    Observable<Response<AddressResponseBean>> addressEdit(@Body AddressListBean.ResultBean resultBean);

    @PUT("/api/app/customers/company")
    Observable<Response<AddressResponseBean>> addressEditQy(@Body AddressListBean.ResultBean resultBean);

    @DELETE("/api/app/customers/company/{id}")
    Observable<Response<AddressResponseBean>> addressDeleteKh(@Path("id") String id);

    /**
     * 设置默认地址
     */
    @PATCH("/api/app/address/{addressId}")
    Observable<Response<AddressResponseBean>> defaultAddress(@Path("addressId") Integer addressId);

    /**
     * 修改公私地址
     */
    @PATCH("/api/app/order/sub/address")
    Observable<Response<Void>> updateAddress(@Body UpdateAddressBean updateAddressBean);

    /**
     * 获取公司地址
     */
    @GET("/api/app/user/address/type/{id}")
    Observable<Response<CompanyAddressBean>> getCompanyAddress(@Path("id") int userId, @Query("type") int type);

}

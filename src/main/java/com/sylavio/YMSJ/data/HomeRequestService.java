/*
 * Declares the Retrofit endpoints behind the home screen: banner pages, paged product lists,
 * product search and supplier lists. Each method returns an RxJava Observable of the raw Retrofit
 * Response, so HTTP error statuses arrive as a Response that callers must check, not as an error
 * signal.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.BannerBeans;
import com.sylavio.YMSJ.data.beans.HomeProductListBeans;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBeans;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeRequestService {

    //轮播图
    @GET("/api/app/banner/{pageNum}/{pageSize}")
    Observable<Response<BannerBeans>> banner(@Path("pageNum") Integer pageNum,
                                             @Path("pageSize") Integer pageSize,
                                             @Query("positionCode") Integer positionCode,
                                             @Query("terminal") Integer terminal);

    /**
     * pageNum and pageSize fill the URL path. A null supplyCode is dropped from the query, while
     * enable is a primitive and is always sent.
     */
    @GET("/api/app/product/app/{pageNum}/{pageSize}")
    Observable<Response<HomeProductListBeans>> app(@Path("pageNum") Integer pageNum,
                                                   @Path("pageSize") Integer pageSize,
                                                   @Query("supplyCode") String supplyCode,
                                                   @Query("enable") int enable);


    @GET("/api/app/product/search/list")
    Observable<Response<List<ProductExpansionInfoBean>>> productSearch(@Query("searchParams") String searchParams);//相关搜索

    //商品供应商
    @GET("/api/app/product/app/supply")
    Observable<Response<ArrayList<ProductTypeBeans.listItem>>> supply(@Query("enable") int enable);//商品供应商

    /**
     * Unlike the other two supply overloads, this one calls the purchase list path with no
     * parameters, yet parses into the same list type.
     */
    @GET("/api/app/product/purchase/list")
    Observable<Response<ArrayList<ProductTypeBeans.listItem>>> supply();


    /**
     * Same path as supply(int), plus userName as a query parameter, which is left out when null.
     */
    @GET("/api/app/product/app/supply")
    Observable<Response<ArrayList<ProductTypeBeans.listItem>>> supply(@Query("userName") String userName,@Query("enable") int enable);//商品供应商



}

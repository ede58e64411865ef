/*
 * Declares the Retrofit endpoints behind the home-page statistics screens. Every method except
 * homeReport sends a StatementBean as the JSON-style request body of a POST, so one filled bean
 * can be reused across all of these dashboard calls. homeReport is a GET that sends only a type
 * query parameter. Some paths are written inline in the annotations; the others come from the
 * string constants at the bottom. Each call returns an RxJava Observable, and Retrofit builds the
 * request only when that Observable is subscribed.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.HomeReportBean;
import com.sylavio.YMSJ.data.beans.RenewDefaultBean;
import com.sylavio.YMSJ.data.beans.StatementBean;
import com.sylavio.YMSJ.data.beans.StatementResponseBean;
import com.sylavio.YMSJ.data.beans.TotalResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each result is wrapped in a Retrofit Response, so subscribers get the HTTP status and error body
 * along with the parsed body. A non-2xx reply is emitted as a value rather than as an error, and
 * callers must check isSuccessful() themselves.
 */
public interface StatementRequestService {

    /**
     * 首页客户增长趋势
     */
    @POST(trendzx)
    Observable<Response<List<StatementResponseBean.DistributorIncreaseListBean>>> trend(@Body StatementBean bean);

    /**
     * 首页客户基础数据
     */
    @POST(INVESTMENT)
    Observable<Response<StatementResponseBean>> investment(@Body StatementBean bean);

    /**
     * 首页累计数据
     */
    @POST(sales)
    Observable<Response<List<StatementResponseBean.InvestSalesListBean>>> sales(@Body StatementBean bean);

    /**
     * 首页客户数据看板
     */
    @POST("/api/app/distributor/app/agent/totalStatsInfo")
    Observable<Response<List<TotalResponseBean>>> totals(@Body StatementBean bean);

    /**
     * 首页商品销售
     */
    @POST(productzz)
    Observable<Response<List<ProductDefaultBean.ProdSalesListBean>>> productzz(@Body StatementBean bean);

    /**
     * 首页商品销售
     */
    @POST(productzx)
    Observable<Response<List<ProductDefaultBean.TradeOrderListBean>>> productzx(@Body StatementBean bean);

    /**
     * 首页商品销售
     */
    @POST(productmr)
    Observable<Response<ProductDefaultBean>> productmr(@Body StatementBean bean);

    /**
     * 首页续费数据看板
     */
    @POST(renewjs)
    Observable<Response<RenewDefaultBean>> renewjs(@Body StatementBean bean);

    /**
     * 首页续费趋势
     */
    @POST("/api/app/distributor/renew/amount/statsInfo")
    Observable<Response<List<RenewDefaultBean.RenewSaleListBean>>> renewzz(@Body StatementBean bean);


    /**
     * 首页信息看板
     */
    @GET("/api/app/distributors/app/agent/homeReport")
    Observable<Response<HomeReportBean>> homeReport(@Query("type") int type);

    String trendzx = "/api/app/distributor/increase/trend/statsInfo";  //客户增长趋势
    String INVESTMENT = "/api/app/distributor/investment/statsInfo";  //信息看板--基础信息
    String sales = "/api/app/distributor/investment/sales/statsInfo"; //信息看板--累计统计
    String productzz = "/api/app/distributor/prodSale/amount/statsInfo"; //商品销售数据趋势
    String productzx = "/api/app/distributor/order/trade/suc/statsInfo"; //商品销售数据
    String productmr = "/api/app/distributor/product/sale/statsInfo"; //商品销售数量
    String renewjs = "/api/app/distributor/renew/statsInfo"; //续费数据


}

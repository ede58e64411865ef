/*
 * Declares Retrofit endpoints for orders: paged order lists for the user, customers and special
 * orders, order detail, address checks, order config, card and logistics lookups, and batch
 * cancel, delete, refund audit and receipt confirmation. Batch calls take a List<Long> of ids,
 * which Retrofit turns into one repeated ids query parameter per element. Calls typed with
 * ResponseBody hand back the raw OkHttp body unconverted, and the caller must read and close it.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.MyTeYueOrderResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.TestBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyOrderRequestService {

    /**
     * operationType and queryType are primitives and are always sent, while null String filters
     * are dropped. Two time ranges can be given: one by beginTime and endTime, the other by
     * beginCompleteTime and endCompleteTime.
     */
    @GET("/api/app/order/sub/app/{pageNum}/{pageSize}")
    Observable<Response<MyOrderResponse>> orderList(@Path("pageNum") int pageNum,
                                                    @Path("pageSize") int pageSize,
                                                    @Query("addresseeName") String name,
                                                    @Query("addresseePhone") String phone,
                                                    @Query("operationType") int operation,
                                                    @Query("productName") String productName,
                                                    @Query("subDistributorId") String subDistributorId,
                                                    @Query("queryType") int queryType,
                                                    @Query("beginTime") String beginTime,
                                                    @Query("endTime") String endTime,
                                                    @Query("beginCompleteTime") String beginCompleteTime,
                                                    @Query("endCompleteTime") String endCompleteTime);

    @GET("/api/app/order/special/{pageNum}/{pageSize}")
    Observable<Response<MyTeYueOrderResponse>> getTeYueOrderList(@Path("pageNum") int pageNum,
                                                                 @Path("pageSize") int pageSize);

    /**
     * operationType, productFirstCategoryId, productMode and queryType are primitive ints, so they
     * are always present in the query and cannot be omitted. Only the String filters can be
     * dropped, by passing null.
     */
    @GET("/api/app/order/sub/app/customer/{pageNum}/{pageSize}")
    Observable<Response<MyOrderResponse>> getCustomOrderList(@Path("pageNum") int pageNum,
                                                             @Path("pageSize") int pageSize,
                                                             @Query("addresseeName") String name,
                                                             @Query("addresseePhone") String phone,
                                                             @Query("operationType") int operation,
                                                             @Query("productFirstCategoryId") int productFirstCategoryId,
                                                             @Query("productMode") int productMode,
                                                             @Query("productName") String productName,
                                                             @Query("timeType") String timeType,
                                                             @Query("userId") String userId,
                                                             @Query("queryType") int type,
                                                             @Query("subDistributorId") String subDistributorId);

    /**
     * The response body is parsed directly as a Boolean.
     */
    @GET("/api/app/order/sub/address/check/{id}")
    Observable<Response<Boolean>> addressCheck(@Path("id") String id);

    @Headers("Content-type:application/json;charset=UTF-8")
    @GET("/api/app/order/sub/{id}/{operationType}")
    Observable<Response<OrderDetailBean>> orderDetails(@Path("id") String id,
                                                       @Path("operationType") int operationType,
                                                       @Query("ids") List<Long> ids);

    /**
     * Shares the orderConfig path with getLogisticsDays. The two differ only in the bean the
     * response is parsed into.
     */
    @GET("/api/app/order/orderConfig")
    Observable<Response<OrderDetailBean>> getOrderTimeCountDown();


    @GET("/api/app/order/orderConfig")
    Observable<Response<TestBean>> getLogisticsDays();


    /**
     * Parses a list of TestBean for the order given by orderId.
     */
    @GET("/api/app/order/card/detail")
    Observable<Response<List<TestBean>>> getViewCardNumber(@Query("orderId") String orderId);

    //取消订单
    @PUT("/api/app/order/sub/batch/status")
    Observable<Response<CancelOrderBean>> batchCancellationOrder(@Query("cancelReason") String cancelReason,
                                                                 @Query("ids") List<Long> ids);

    /**
     * Sends the ids as repeated query parameters on a DELETE and returns the raw body unconverted.
     */
    @DELETE("/api/app/order/sub/deleted")
    Observable<Response<ResponseBody>> deleteOrder(@Query("ids") List<Long> ids);

    /**
     * Both the audit status and the id are passed as Strings in the query.
     */
    @PUT("/api/app/refund/audit/distributor")
    Observable<Response<ResponseBody>> cancelAudit(@Query("auditStatus") String auditStatus,
                                                   @Query("id") String id);

    /**
     * Passes the logistics number and the order id as query parameters, and either is omitted if
     * null.
     */
    @GET("/api/app/order/delivery/query")
    Observable<Response<TestBean>> getLogisticsInfo(@Query("logisticsNo")String  logisticsNo,
                                                    @Query("orderId") String  orderId);

//    订单批量确认收货

//    桶装水-订商
    @PUT("/api/app/order/home/complete")
    Observable<Response<Void>> batchConfirmReceipt(@Query("ids") List<Long> ids);

//    泊颐美-订商
    @PUT("/api/app/order/public/complete")
    Observable<Response<Void>> batchConfirmReceipt_puc(@Query("ids") List<Long> ids);


}

/*
 * Declares Retrofit endpoints for invoicing, laid out in three parallel groups: the home water
 * order path, the plain order path and the public water order path. Each group covers the same
 * steps: listing orders not yet invoiced, submitting an application, listing and viewing past
 * applications, loading one for editing, and amending it. Callers must stay within one group for a
 * whole flow, because the groups differ in HTTP verbs and parameter names. For example, home and
 * public editing send mergeNum, orderId and applyType, while plain editing sends orderId, renewId
 * and type.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.InvoiceCompanyList;
import com.sylavio.YMSJ.data.beans.InvoicesEditBean;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryBean;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryDetailBean;
import com.sylavio.YMSJ.data.beans.ModifyInvoicesParams;
import com.sylavio.YMSJ.data.beans.NewInvoiceOrderList;
import com.sylavio.YMSJ.data.beans.RenewInvoiceOrderList;
import com.sylavio.YMSJ.data.beans.WritrInvoicesKtParams;
import com.sylavio.YMSJ.data.beans.WritrInvoicesParams;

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

/**
 * Verbs differ by group. Home submits with POST and amends with POST to an update path, while
 * plain and public submit with PUT and amend with PATCH. In each group, the new-order and renewal
 * not-invoiced list methods share one path. Where the home and public groups pass the same type
 * argument, only the bean the response is parsed into differs, so the caller picks the method by
 * the shape it expects back. Every method wraps the result in Response, and methods returning
 * Response<Void> discard any body.
 */
public interface InvoiceService {
    /**
     * Looks up invoice subjects by name. A null name is dropped from the query, so the request
     * then carries no name filter at all.
     */
    @GET("/api/app/order/invoice/company/list")
    Observable<Response<List<InvoiceCompanyList>>> getInvoicesCompanyList(@Query("name") String name);//发票主体

    /**
     * The id is a primitive int placed in the URL path, so a value is always present. The whole
     * InvoiceCompanyList for that one subject is parsed as the result.
     */
    @GET("/api/app/order/invoice/company/{id}")
    Observable<Response<InvoiceCompanyList>> getInvoicesCompanyDetail(@Path("id") int id);//发票主体详情


//未开票列表(新)
    @GET("/api/app/home/water/order/noInvoice/{pageNum}/{pageSize}")
    Observable<Response<NewInvoiceOrderList>> newhome_newInvoiceOrderList(@Path("pageNum") int pageNum,
                                                                           @Path("pageSize") int pageSize,
                                                                           @Query("type") int type);

    //未开发票续费数据集合
    @GET("/api/app/home/water/order/noInvoice/{pageNum}/{pageSize}")
    Observable<Response<RenewInvoiceOrderList>> newhome_renewInvoiceOrderList(@Path("pageNum") int pageNum,
                                                                              @Path("pageSize") int pageSize,
                                                                              @Query("type") int type);


//发票申请（开票）
    @POST("/api/app/home/water/order/invoice/apply")
    Observable<Response<Void>> newHomeInvoicesApply(@Body WritrInvoicesParams post);


//（续费及开新发票）列表
    @GET("/api/app/home/water/order/invoice/apply/{pageNum}/{pageSize}")
    Observable<Response<InvoicesHistoryBean>> getNewhomeInvoicesHistoryList(@Path("pageNum") int pageNum,
                                                                            @Path("pageSize") int pageSize,
                                                                            @Query("type") int type,
                                                                            @Query("applyStatus") int applyStatus);

//（续费及开新发票）详情
    @GET("/api/app/home/water/order/invoice/detail")
    Observable<Response<InvoicesHistoryDetailBean>> getNewhomeInvoicesHistoryDetail(@Query("mergeNum") String mergeNum,
                                                                                    @Query("type") int type,
                                                                                    @Query("applyStatus") int applyStatus);

//发票编辑
    @GET("/api/app/home/water/order/invoice/apply/edit")
    Observable<Response<InvoicesEditBean>> getNewhomeApplyEdit(@Query("mergeNum") String mergeNum,
                                                               @Query("orderId") String orderId,
                                                               @Query("applyType") int applyType);


//    修改已开发票
    @POST("/api/app/home/water/order/invoice/update")
    Observable<Response<Void>> newhome_invoicesApplyAmend(@Body ModifyInvoicesParams post);



//未开发票列表

    @GET("/api/app/order/sub/notapplied/invoice/{pageNum}/{pageSize}")
    Observable<Response<NewInvoiceOrderList>> newInvoiceOrderList(@Path("pageNum") int pageNum,
                                                                          @Path("pageSize") int pageSize);

    //未开发票续费数据集合
    @GET("/api/app/order/renew/notapplied/invoice/{pageNum}/{pageSize}")
    Observable<Response<RenewInvoiceOrderList>> renewInvoiceOrderList(@Path("pageNum") int pageNum,
                                                                @Path("pageSize") int pageSize);




    // 发票申请
    @PUT("/api/app/order/invoice/apply")
    Observable<Response<Void>> invoicesApply(@Body WritrInvoicesParams post);


    //（续费及开新发票）列表
    @GET("/api/app/order/invoice/apply/{pageNum}/{pageSize}")
    Observable<Response<InvoicesHistoryBean>> getInvoicesHistoryList(@Path("pageNum") int pageNum,
                                                                          @Path("pageSize") int pageSize,
                                                                          @Query("type") int type,
                                                                          @Query("applyStatus") int applyStatus);

    //（续费及开新发票）详情
    @GET("/api/app/order/invoice/detail")
    Observable<Response<InvoicesHistoryDetailBean>> getInvoicesHistoryDetail(@Query("mergeNum") String mergeNum,
                                                                           @Query("type") int type,
                                                                           @Query("applyStatus") int applyStatus);

    //发票编辑
    @GET("/api/app/order/invoice/apply/edit")
    Observable<Response<InvoicesEditBean>> getApplyEdit(@Query("orderId") String orderId,
                                                      @Query("renewId") String renewId,
                                                      @Query("type") int type);

    //    修改已开发票
    @PATCH("/api/app/order/invoice/apply/amend")
    Observable<Response<Void>> invoicesApplyAmend(@Body ModifyInvoicesParams post);




//    发票申请（开票）
    @PUT("/api/app/public/water/order/invoice/apply")
    Observable<Response<Void>> publicInvoicesApply(@Body WritrInvoicesParams post);

    /**
     * Overloads the PUT above on the same path with a different body type. Java chooses the
     * overload from the argument's static type, and the converter serializes whichever bean is
     * passed as the JSON body.
     */
    @PUT("/api/app/public/water/order/invoice/apply")
    Observable<Response<Void>> publicInvoicesApply(@Body WritrInvoicesKtParams post);



//未开票列表(新)
    @GET("/api/app/public/water/order/noInvoice/{pageNum}/{pageSize}")
    Observable<Response<NewInvoiceOrderList>> public_newInvoiceOrderList(@Path("pageNum") int pageNum,
                                                                         @Path("pageSize") int pageSize,
                                                                         @Query("type") int type);

    //未开发票续费数据集合
    @GET("/api/app/public/water/order/noInvoice/{pageNum}/{pageSize}")
    Observable<Response<RenewInvoiceOrderList>> public_renewInvoiceOrderList(@Path("pageNum") int pageNum,
                                                                              @Path("pageSize") int pageSize,
                                                                              @Query("type") int type);

//（续费及开新发票）列表
    @GET("/api/app/public/water/order/invoice/apply/{pageNum}/{pageSize}")
    Observable<Response<InvoicesHistoryBean>> getPublicInvoicesHistoryList(@Path("pageNum") int pageNum,
                                                                            @Path("pageSize") int pageSize,
                                                                            @Query("type") int type,
                                                                            @Query("applyStatus") int applyStatus);

//（续费及开新发票）详情
    @GET("/api/app/public/water/order/invoice/detail")
    Observable<Response<InvoicesHistoryDetailBean>> getPublicInvoicesHistoryDetail(@Query("mergeNum") String mergeNum,
                                                                                    @Query("type") int type,
                                                                                    @Query("applyStatus") int applyStatus);

//发票编辑
    @GET("/api/app/public/water/order/invoice/apply/edit")
    Observable<Response<InvoicesEditBean>> getPublicApplyEdit(@Query("mergeNum") String mergeNum,
                                                               @Query("orderId") String orderId,
                                                               @Query("applyType") int applyType);

//修改已开发票(修改已开票的Api)
    @PATCH("/api/app/public/water/order/invoice/apply/amend")
    Observable<Response<Void>> public_invoicesApplyAmend(@Body ModifyInvoicesParams post);





}

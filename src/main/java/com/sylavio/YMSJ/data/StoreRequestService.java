/*
 * Declares the Retrofit endpoints for the store: ad switches, carousel, categories, paged product
 * lists, product details, the shopping cart and order settlement. Most calls return an Observable
 * of Response. The cart add and edit calls send a bean as the request body and return a raw
 * ResponseBody. The ad event upload uses Response of Void, so any reply body is discarded.
 * Requests are built only when the returned Observable is subscribed.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.ActivityInfoBean;
import com.sylavio.YMSJ.data.beans.ActivityProductDetailBean;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.AdSwitchBean;
import com.sylavio.YMSJ.data.beans.AddProductDataBean;
import com.sylavio.YMSJ.data.beans.CarouseInfoBean;
import com.sylavio.YMSJ.data.beans.EditProductDataBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductSampleInfoBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.data.beans.ShopCartMainBean;
import com.sylavio.YMSJ.data.beans.ShopCartProductNumBean;
import com.sylavio.YMSJ.data.beans.StoreProductBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StoreRequestService {

    /**获取广告栏开关状态**/
    @GET("/api/app/advertAndBanner/showFlag")
    Observable<Response<List<AdSwitchBean>>> getAdSwitch();

    /**获取滚动条内容**/
    @GET("/api/app/carouse/info")
    Observable<Response<List<CarouseInfoBean>>> getCarouseInfo();

    /**获取商品分类**/
    @GET("/api/app/product/category/supply")
    Observable<Response<List<ProductTypeBean>>> categoryBranch(@Query("supplyCode") String supplyCode);

    /**商品列表**/
    @GET("/api/app/product/app/{pageNum}/{pageSize}")
    Observable<Response<StoreProductBean>> productFront(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("supplyCode") String supplyCode, @Query("frontCategoryId") Integer frontCategoryId, @Query("enable") int enable);

    /**商品信息**/
    @GET("/api/app/product/{id}")
    Observable<Response<ProductSampleInfoBean>> getProductSampleInfo(@Path("id") Integer id);

    /**商品服务信息**/
    @GET("/api/app/product/{id}/expansion")
    Observable<Response<ProductExpansionInfoBean>> getProductExpansionInfo(@Path("id") Integer id);

    /**活动商品信息**/
    @POST("/api/app/product/activity/detail")
    Observable<Response<ActivityProductDetailBean>> getActivityProduceInfo(@Body ActivityInfoBean productInfo);

    /**购物车商品数量**/
    @GET("/api/app/cart/count")
    Observable<Response<ShopCartProductNumBean>> getShopCartProducrNumData(@Query("terminal") Integer terminal, @Query("type") Integer type);

    /**购物车内商品**/
    @GET("/api/app/cart")
    Observable<Response<ShopCartMainBean>> getShopCartList(@Query("productCategoryId") Integer productCategoryId, @Query("terminal") Integer terminal, @Query("type") Integer type);

    /**delete购物车内商品*/
    @DELETE("/api/app/cart")
    Observable<Response<ResponseBody>> deleteShopCartData(@Query("cartIds") ArrayList<Integer> cartIds);

    /**购物车新增商品接口**/
    @POST("/api/app/cart")
    Observable<Response<ResponseBody>> addProductToShopCart(@Body AddProductDataBean addProductDataBean);

    /**购物车修改商品接口**/
    @PATCH("/api/app/cart")
    Observable<Response<ResponseBody>> editShopCart(@Body EditProductDataBean editProductDataBean);

    /**结算订单*/
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/order/settlement")
    Observable<Response<SettleAccountsSuccessBean>> getSettleAccountsBean(@Body SettleAccountsBean settleAccountsBean);

    /**广告 用户操作类型数据上传**/
    @POST("/api/app/ad/user/operate")
    Observable<Response<Void>> adOperateUpload(@Body AdOperateParams adOperateParams);


}

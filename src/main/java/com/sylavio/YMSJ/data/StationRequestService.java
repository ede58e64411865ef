/*
 * Declares the Retrofit endpoints for listing service stations and the areas they serve. Paging is
 * placed in the URL path, for example pageNum 1 and pageSize 20 give /api/app/station/list/1/20.
 * The filters go in the query string, and Retrofit leaves out any String or Integer query argument
 * passed as null. The online value is a primitive int in the list calls, so it is always sent.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.AreaBeans;
import com.sylavio.YMSJ.data.beans.StationListBeans;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 *
 * 网点
 * **/
public interface StationRequestService {

    /**
     * 网点某个城市的列表
     */
    @GET("/api/app/station/list/{pageNum}/{pageSize}")
    Observable<Response<StationListBeans>> stationList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("city") String city, @Query("province") String province,
                                                       @Query("region") String region, @Query("online") int online);

    /**
     * 获取可服务省市县（四级）
     */
    @GET("/api/app/area")
    Observable<Response<List<AreaBeans>>> area();

    /**
     * Requests the same area endpoint as area(), but returns an unconverted body through a plain
     * Call that the caller must execute or enqueue and then close.
     */
    @GET("/api/app/area")
    Call<ResponseBody> area1();

    /**
     * 移动热点搜索
     */
    @GET("/api/app/station/list/{pageNum}/{pageSize}")
    Observable<Response<StationListBeans>> stationListHra(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Query("city") String city, @Query("hraIsOnline") boolean hraIsOnline, @Query("province") String province,
                                                          @Query("region") String region, @Query("online") int online);


    /**
     * 当前位置半径内网点列表
     */
    @GET("/api/app/station/nearby")
    Observable<Response<List<StationListBeans.ResultBean>>> nearby(@Query("lat") double currentLat, @Query("lng") double currentLng, @Query("online") Integer online);
}

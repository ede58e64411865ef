/*
 * Declares Retrofit endpoints for notifications: paged headquarters messages from the content
 * path, the system message list for a receiver, marking one or all messages read, and deleting
 * one. Single read and delete put the id in the path and always send waterDeviceType, because it
 * is a primitive. batchRead marks messages by type only and returns no body.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.HeadquarterNewsBean;
import com.sylavio.YMSJ.data.beans.NewsResponse;
import com.sylavio.YMSJ.data.beans.NewsResponseNew;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every query parameter on headMessages is a boxed Integer, so any left null is omitted. pageNum
 * and pageSize must be non-null, because Retrofit rejects null path values.
 */
public interface NewsRequestService {

    //加载某人的消息通知列表(总部消息)
    @GET("/api/app/content/{pageNum}/{pageSize}")
    Observable<Response<HeadquarterNewsBean>> headMessages(@Path("pageNum") Integer pageNum,
                                                           @Path("pageSize") Integer pageSize,
                                                           @Query("location") Integer location,
                                                           @Query("platform") Integer platform,
                                                           @Query("status") Integer status,
                                                           @Query("type") Integer type,
                                                           @Query("userId") Integer userId);


    //加载某人的消息通知列表(系统消息)
    @GET("/api/app/ym/messagePush/app/list")
    Observable<Response<List<NewsResponseNew>>> messages(@Query("receiverId") Integer receiverId);



    //消息通知已读
    @PATCH("/api/app/ym/message/{id}/read")
    Observable<Response<NewsResponse>> read(@Path("id") String id,@Query("waterDeviceType") int waterDeviceType);

    //批量消息已读
    @PATCH("/api/app/ym/message/batch/set/read")
    Observable<Response<Void>> batchRead(@Query("type") int type);

    //删除消息
    @DELETE("/api/app/ym/message/{id}")
    Observable<Response<NewsResponse>> deleteNews(@Path("id") String id, @Query("waterDeviceType") int waterDeviceType);
}

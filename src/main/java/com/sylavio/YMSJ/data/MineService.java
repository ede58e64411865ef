/*
 * Declares three Retrofit GET endpoints for the mine area: distributor roles, a red account, and
 * one business newspaper fetched by id.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.NewspaperBean;
import com.sylavio.YMSJ.data.beans.RolesBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MineService {

    @GET("/api/app/distributor/roles")
    Observable<Response<List<RolesBean>>> roles();

    @GET("/api/app/user/redAccount")
    Observable<Response<RedAccountBean>> redAccount();

    @GET("/api/app/user/business/newspaper/{id}")
    Observable<Response<NewspaperBean>> newspaper(@Path("id") int id);
}

/*
 * Builds one Retrofit instance lazily and caches it in mRetrofit for the rest of the process,
 * using the OkHttpClient passed to initRetrofit. initRetrofit therefore has to run before the
 * first getInstance or getInstance2; changing the client afterwards does not affect the cached
 * instance.
 */
package com.valviren.appframe.util.net;

import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.NullOnEmptyConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 项目名称：AppFrame
 * 功能描述：retrofit实例
 */

public class RetrofitUtil {
    private static OkHttpClient mHttpClient;
    private static Retrofit mRetrofit;
    /**
     * 初始化httpclient
     */
    public static void initRetrofit(OkHttpClient httpClient){
        mHttpClient=httpClient;
    }
    public static Retrofit getInstance() {
        if (mRetrofit == null) {
            // Retrofit tries converters in the order added, so NullOnEmptyConverterFactory sees
            // each body before Gson; the RxJava2 adapter lets service methods return RxJava types.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(AppConstant.getHost())
                    .client(mHttpClient)
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    public static Retrofit getInstance2(String url) {
        // Shares mRetrofit with getInstance, so url takes effect only if this runs first;
        // otherwise the existing instance, with its own base URL, is returned.
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(mHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}

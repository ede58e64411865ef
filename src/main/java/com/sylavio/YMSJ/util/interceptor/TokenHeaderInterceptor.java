package com.sylavio.YMSJ.util.interceptor;

import com.sylavio.YMSJ.DealerApp;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * 描述：     自动换头
 */

public class TokenHeaderInterceptor implements Interceptor {

    //设置  header

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {

        LogUtil.i("response.body.string:", "");

        // The token is read from the "token" preferences on every request, so a token saved after
        // login is used without rebuilding the client.
        SPUtils token =new SPUtils(DealerApp.getContext(),"token");

        String str =token.getString("token");


        Request originalRequest = chain.request();
        // header() replaces any USER_TOKEN already on the request instead of adding a second one.
        // Before login nothing is stored, so an empty token is sent (OkHttp refuses a null value).
        Request compressedRequest = originalRequest.newBuilder()

                .header("USER_TOKEN", str == null ? "" : str)

                .build();

        okhttp3.Response response1 = chain.proceed(compressedRequest);

        LogUtil.i("response.body.string:",response1.code() + "  ");

        return response1;
    }
}

/*
 * Sets up process-wide state at startup: the MMKV store, the utility and toast helpers, the saved
 * login token, and the single OkHttp client handed to RetrofitUtil. That client adds the token
 * header through TokenHeaderInterceptor. It also copies each response's Date header into netDate,
 * so other code can read server time from the latest reply. onCreate runs the SDK setup only when
 * the "privacy_init" flag in the "privacy" MMKV store is true. The three init methods are public
 * and static, so they can also run without an instance.
 */
package com.sylavio.YMSJ;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavio.YMSJ.util.interceptor.TokenHeaderInterceptor;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;
import com.valviren.appframe.util.ToastUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Application：初始化键值存储、Toast、网络请求（带token的OkHttpClient）；
 * 用户同意隐私政策后（LoginActivity）再初始化第三方SDK（Bugly、极光推送、百度定位）。
 */
public class DealerApp extends Application {
    private static final String TAG = "DealerApp";

    /**
     * Holds the application context, which lives as long as the process, so this static reference
     * keeps no Activity alive. Lint flags every static Context field, hence the suppression.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    /**
     * 当前登录的token，接口返回新的user_token时更新
     */
    public static String token;
    /**
     * 健康饮水页打开的次数，退出登录时清零
     */
    public static int healthCount = 0;
    /**
     * 服务器时间：取自最近一次接口响应的Date头，未请求过时为启动时间
     */
    public static Date netDate = new Date();

    static {
        // 下拉刷新、上拉加载的默认头部和底部（经典样式）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getContext() and initBaiduLBS() see a non-null value. Until
        // onCreate runs, getContext() returns null.
        context = getApplicationContext();
        // Must come before the mmkvWithID call at the end of this method, because MMKV has to be
        // initialized before any instance is opened.
        MMKV.initialize(this);
        // utilcode's own provider does this at start when its manifest is merged in; this build merges none.
        com.blankj.utilcode.util.Utils.init(this);
        ToastUtil.initAppContext(this);
        // Restores the token saved under key "token" in the "token" preferences file, so it is set
        // before the HTTP client below is built.
        token = new SPUtils(this, "token").getString("token");
        // The token interceptor is an application interceptor and runs once per call. The Date
        // reader is a network interceptor, so it runs for every request actually sent, redirects
        // included, and sees the server's own headers.
        RetrofitUtil.initRetrofit(new OkHttpClient.Builder()
                .addInterceptor(new TokenHeaderInterceptor())
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    // getDate returns null when the header is missing or cannot be parsed. In that
                    // case netDate keeps its previous value, which is the launch time until a
                    // dated response arrives.
                    Date date = response.headers().getDate("Date");
                    if (date != null) {
                        netDate = date;
                    }
                    return response;
                })
                .build());
        // 已同意隐私政策时直接初始化第三方SDK
        if (MMKV.mmkvWithID("privacy").decodeBool("privacy_init", false)) {
            initBugly();
            initJCPush();
            initBaiduLBS();
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 崩溃上报（Bugly）：本环境没有Bugly，不上报
     */
    public static void initBugly() {
        LogUtil.w(TAG, "initBugly: crash reporting is not available here");
    }

    /**
     * 极光推送：本环境的推送为替身，没有推送服务器可注册
     */
    public static void initJCPush() {
        LogUtil.w(TAG, "initJCPush: push is not available here");
    }

    /**
     * 百度定位/地图：同意隐私政策
     */
    public static void initBaiduLBS() {
        // Sets the privacy-agreement flag for both the Baidu location client and the map SDK. The
        // map call passes context, so this must run after onCreate has assigned it.
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setAgreePrivacy(context, true);
    }
}

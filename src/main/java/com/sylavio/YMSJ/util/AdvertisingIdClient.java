/*
 * getGoogleAdId never returns a value: it throws in every case, with a cause attached only when
 * the Play Store package is missing, so callers have to catch Exception.
 */
package com.sylavio.YMSJ.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 获取Google广告ID：需要设备安装Google Play服务（com.android.vending），否则抛出异常；
 * 本环境没有广告ID服务，装有Google Play时同样抛出异常
 */
public class AdvertisingIdClient {

    public static String getGoogleAdId(Context context) throws Exception {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new Exception("Google Play services not available", e);
        }
        throw new Exception("advertising id service not available");
    }
}

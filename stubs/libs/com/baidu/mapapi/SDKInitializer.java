package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer. Maps can't run here; the privacy consent has
 * nothing to switch on.
 */
public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }
}

/*
 * A WebView whose every constructor first passes its context through getFixedContext.
 */
package com.sylavio.YMSJ.viewpresent.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 解决 Android 5.x 上 WebView 使用 appcompat 资源时崩溃的问题
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    private static Context getFixedContext(Context context) {
        // API 21 and 22 are Android 5.0 and 5.1. Only on these versions does the WebView get a
        // context built from an empty Configuration; every other version keeps the caller's
        // context.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}

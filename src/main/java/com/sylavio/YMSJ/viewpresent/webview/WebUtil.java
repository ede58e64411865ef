package com.sylavio.YMSJ.viewpresent.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 网页中的链接处理
 */
public class WebUtil {

    /**
     * 非 http(s) 链接（如拨号、支付宝、其它应用的 scheme）交给系统打开
     *
     * @param activity 当前页面
     * @param pageUrl  页面初始地址
     * @param url      将要打开的链接
     * @return true 已处理，webview 不再加载；false 由 webview 加载
     */
    public static boolean handleThirdApp(Activity activity, String pageUrl, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}

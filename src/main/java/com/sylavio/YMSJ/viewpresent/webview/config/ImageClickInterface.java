/*
 * Keeps the context given at construction in a private field.
 */
package com.sylavio.YMSJ.viewpresent.webview.config;

import android.content.Context;

/**
 * 注入网页的 js 对象（injectedObject）
 */
public class ImageClickInterface {

    private Context context;

    public ImageClickInterface(Context context) {
        this.context = context;
    }
}

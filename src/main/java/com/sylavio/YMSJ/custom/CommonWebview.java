/*
 * A WebView that every constructor sets up the same way. JavaScript and DOM storage are enabled,
 * and a default WebViewClient is attached so that link navigation loads inside this view.
 */
package com.sylavio.YMSJ.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 通用 WebView：开启 JS 与 DOM 存储，页面内跳转留在本控件中打开
 */
public class CommonWebview extends WebView {

    public CommonWebview(Context context) {
        super(context);
        init();
    }

    public CommonWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes each link load here instead of being handed to another app.
        setWebViewClient(new WebViewClient());
    }
}

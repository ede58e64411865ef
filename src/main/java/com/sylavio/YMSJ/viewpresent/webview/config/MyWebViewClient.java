/*
 * Passes link decisions to the page. Once a page finishes loading, it hides the progress bar,
 * shows the web view and then adds the js listener.
 */
package com.sylavio.YMSJ.viewpresent.webview.config;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页加载监听：页面加载完成后显示网页、隐藏进度条；链接交给页面判断是否由其它应用打开
 */
public class MyWebViewClient extends WebViewClient {

    private IWebPageView mIWebPageView;

    public MyWebViewClient(IWebPageView mIWebPageView) {
        this.mIWebPageView = mIWebPageView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True stops WebView from loading the URL itself.
        return mIWebPageView.handleOverrideUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mIWebPageView.hindProgressBar();
        mIWebPageView.showWebView();
        mIWebPageView.addImageClickListener();
        super.onPageFinished(view, url);
    }
}

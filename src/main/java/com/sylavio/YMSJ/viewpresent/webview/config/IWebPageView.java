package com.sylavio.YMSJ.viewpresent.webview.config;

import android.view.View;

/**
 * 网页页面与 MyWebViewClient / MyWebChromeClient 之间的回调
 */
public interface IWebPageView {

    // 隐藏进度条
    void hindProgressBar();

    // 显示webview
    void showWebView();

    // 隐藏webview
    void hindWebView();

    // 进度条变化时调用
    void startProgress(int newProgress);

    // 添加js监听
    void addImageClickListener();

    // 播放网络视频全屏调用
    void fullViewAddView(View view);

    void showVideoFullView();

    void hindVideoFullView();

    // 设置横竖屏
    void setWebTitle(String title);

    // 处理非网页链接，返回 true 表示已处理
    boolean handleOverrideUrl(String url);
}

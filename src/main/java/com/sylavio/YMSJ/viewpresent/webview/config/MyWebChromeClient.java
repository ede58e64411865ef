/*
 * Forwards WebView progress, page titles, fullscreen video and image picking to the page behind
 * IWebPageView. Fullscreen state lives in mCustomView: onShowCustomView sets it, onHideCustomView
 * clears it and inCustomView reads it. File picking takes two steps. onShowFileChooser stores the
 * WebView's callback and starts a chooser, and the host activity must later pass the result to
 * mUploadMessageForAndroid5.
 */
package com.sylavio.YMSJ.viewpresent.webview.config;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页进度、标题、全屏视频与文件选择
 */
public class MyWebChromeClient extends WebChromeClient {

    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Request code of the chooser. The activity's result handling must match this value to route
     * the result here.
     */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    private View mCustomView;
    private CustomViewCallback mCustomViewCallback;
    private IWebPageView mIWebPageView;

    public MyWebChromeClient(IWebPageView mIWebPageView) {
        this.mIWebPageView = mIWebPageView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mIWebPageView.startProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        mIWebPageView.setWebTitle(title);
    }

    // 播放网络视频时全屏会被调用的方法
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second fullscreen request while one is showing is refused: its callback is told at
        // once that the view is hidden.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mIWebPageView.hindWebView();
        mIWebPageView.fullViewAddView(view);
        mCustomView = view;
        mCustomViewCallback = callback;
        mIWebPageView.showVideoFullView();
    }

    // 视频播放退出全屏会被调用的
    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }
        mCustomView.setVisibility(View.GONE);
        mIWebPageView.hindVideoFullView();
        mCustomView = null;
        // Tells WebView the custom view is gone. mCustomView is already null, so a repeated hide
        // returns early.
        mCustomViewCallback.onCustomViewHidden();
        mIWebPageView.showWebView();
    }

    /**
     * 判断是否是全屏
     */
    public boolean inCustomView() {
        return mCustomView != null;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true promises WebView that the stored callback will be answered. The cast
        // requires the IWebPageView to be an Activity.
        mUploadMessageForAndroid5 = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        ((Activity) mIWebPageView).startActivityForResult(Intent.createChooser(intent, "选择图片"), FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
        return true;
    }

    /**
     * 5.0以下文件选择的结果
     */
    public void mUploadMessage(Intent intent, int resultCode) {
        if (mUploadMessage != null) {
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    /**
     * 5.0及以上文件选择的结果
     */
    public void mUploadMessageForAndroid5(Intent intent, int resultCode) {
        if (mUploadMessageForAndroid5 != null) {
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // Only getData is read, so at most one image comes back. A cancel or an empty result
            // gives an empty array rather than null.
            mUploadMessageForAndroid5.onReceiveValue(result == null ? new Uri[]{} : new Uri[]{result});
            // Clearing the callback makes any later duplicate result do nothing.
            mUploadMessageForAndroid5 = null;
        }
    }
}

/*
 * Shows a full-screen loading dialog that avoids flicker by delaying its appearance and holding it
 * for a minimum time. showLoading and hideLoading post mDelayedShow and mDelayedHide on mHandler
 * and track them through mPostedShow, mPostedHide, mDismissed and mStartTime. The context must be
 * an Activity, because mDelayedShow casts it to check isFinishing.
 */
package com.valviren.appframe.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.valviren.appframe.R;

/**
 * 功能作用：全屏显示进度条
 */
public class LoadingDialog extends AlertDialog {

    /**
     * 显示Dialog前的延迟时间
     */
    private static final int MIN_DELAY = 100;
    /**
     * Dialog显示的最小时间
     */
    private static final int MIN_SHOW_TIME = 100;
    private Context mContext;

    public LoadingDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        mContext = context;
    }

    public LoadingDialog(Context context, int themeResId, String tips) {
        super(context, themeResId);
        mContext = context;
    }

    CircularProgressView progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.view_tips_loading);
        progressView=findViewById(R.id.progress_view);
    }

    /**
     * Dialog显示开始的时间
     */
    private long mStartTime = -1;

    /**
     * Dialog隐藏通知是否已发出
     */
    private boolean mPostedHide = false;

    /**
     * Dialog显示通知是否已发出
     */
    private boolean mPostedShow = false;

    /**
     * Dialog是否应被隐藏，如果在Dialog实际显示之前
     * 这是真的，那么它根本不应该显示
     */
    private boolean mDismissed = false;
    /**
     * Binds to the constructing thread's Looper, so the dialog must be built on a thread that has
     * one, normally the main thread, where both runnables then run.
     */
    private Handler mHandler = new Handler();

    /**
     * Cancels any pending hide and posts a show only when none is queued, so repeated calls within
     * MIN_DELAY lead to a single show.
     */
    public void showLoading() {
        mStartTime = -1;
        mDismissed = false;
        mHandler.removeCallbacks(mDelayedHide);
        mPostedHide = false;
        if (mPostedShow == false) {
            mHandler.postDelayed(mDelayedShow, MIN_DELAY);
            mPostedShow = true;
        }
    }

    public void hideLoading() {
        mDismissed = true;
        mHandler.removeCallbacks(mDelayedShow);
        mPostedShow = false;
        long diff = System.currentTimeMillis() - mStartTime;
        // A mStartTime of -1 means the dialog was never shown, so it is dismissed at once. If it
        // was shown 30 ms ago, diff is 30 and the hide is posted 100 - 30 = 70 ms later.
        if (diff >= MIN_SHOW_TIME || mStartTime == -1) {
            // 立即隐藏你的窗口
            dismiss();
        } else {
            // 延迟隐藏，保证最短显示时间，避免闪烁
            if (mPostedHide == false) {
                mHandler.postDelayed(mDelayedHide, MIN_SHOW_TIME - diff);
                mPostedHide = true;
            }
        }
    }

    private final Runnable mDelayedHide = new Runnable() {
        @Override
        public void run() {
            mPostedHide = false;
            mStartTime = -1;
            dismiss();
            if (progressView!=null){
                progressView.stopAnimation();
            }

        }
    };

    private final Runnable mDelayedShow = new Runnable() {
        @Override
        public void run() {
            mPostedShow = false;
            // Skips showing if hideLoading has run since showLoading; mStartTime marks when
            // display begins, the base for MIN_SHOW_TIME in hideLoading.
            if (!mDismissed) {
                mStartTime = System.currentTimeMillis();
                if(!((Activity)mContext).isFinishing()){
                    show();
                }
                if (progressView!=null){
                    progressView.startAnimation();
                }

            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes queued runnables so neither runs after the window is gone.
        mHandler.removeCallbacks(mDelayedHide);
        mHandler.removeCallbacks(mDelayedShow);
    }
}

/*
 * A black frame that holds web video during fullscreen playback and consumes touches.
 */
package com.sylavio.YMSJ.viewpresent.webview.config;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 网页视频全屏时的容器：黑色背景，拦截触摸
 */
public class FullscreenHolder extends FrameLayout {

    public FullscreenHolder(Context ctx) {
        super(ctx);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        // Returning true consumes every touch the children leave unhandled, so none reaches the
        // views underneath.
        return true;
    }
}

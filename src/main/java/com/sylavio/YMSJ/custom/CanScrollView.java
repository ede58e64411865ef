/*
 * A NestedScrollView whose touch scrolling can be switched off with setCanScroll. The flag gates
 * both interception and handling of touch events, so the view can be frozen while other views get
 * the gestures.
 */
package com.sylavio.YMSJ.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 商品详情内容滚动区域（可判断能否继续滚动）
 */
public class CanScrollView extends NestedScrollView {

    public CanScrollView(Context context) {
        super(context);
    }

    public CanScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Defaults to true, so the view behaves as a normal NestedScrollView until it is told
     * otherwise.
     */
    private boolean canScroll = true;

    /**
     * false 时不响应滑动
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // While false, both methods return false. The view then neither takes gestures from its
        // children nor consumes them, and they pass on to the parent. Programmatic scrollTo still
        // works.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}

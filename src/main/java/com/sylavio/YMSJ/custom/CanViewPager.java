/*
 * A ViewPager whose swipe paging can be switched off with setCanScroll. Both touch entry points
 * return false while the flag is off.
 */
package com.sylavio.YMSJ.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的 ViewPager
 */
public class CanViewPager extends ViewPager {

    private boolean canScroll = true;

    public CanViewPager(Context context) {
        super(context);
    }

    public CanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent blocks swipes only. setCurrentItem still
        // changes the page from code.
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}

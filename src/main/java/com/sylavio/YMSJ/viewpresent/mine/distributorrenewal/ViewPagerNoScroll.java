/*
 * Extends ViewPager so that swipes turn pages only in the directions switched on with setCanGoLeft
 * and setCanGoRight, and both are off by default. Every touch event goes through allowed, which
 * records the down position and then judges each later event by its horizontal offset from that
 * position. When a gesture is not allowed, the pager neither intercepts it nor handles it.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的 ViewPager：翻页只由代码 setCurrentItem；canGoLeft/canGoRight 控制手势能否翻向左/右。
 */
public class ViewPagerNoScroll extends ViewPager {

    private boolean canGoLeft = false;
    private boolean canGoRight = false;
    private float downX;

    public ViewPagerNoScroll(Context context) {
        super(context);
    }

    public ViewPagerNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanGoLeft(boolean canGoLeft) {
        this.canGoLeft = canGoLeft;
    }

    public void setCanGoRight(boolean canGoRight) {
        this.canGoRight = canGoRight;
    }

    private boolean allowed(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return canGoLeft || canGoRight;
        }
        float dx = ev.getX() - downX;
        // A dx above 0 means the finger moved right, which pages back toward the left. With
        // canGoLeft true and canGoRight false, a down at x=200 followed by x=260 gives dx=60 and
        // passes, while x=150 gives dx=-50 and is blocked. A dx of exactly 0 is judged by
        // canGoRight.
        return dx > 0 ? canGoLeft : canGoRight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowed(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (allowed(ev)) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        // When a blocked gesture ends, it is passed on as ACTION_CANCEL, so the base pager ends
        // any drag begun while the gesture was still allowed and settles on a page.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            // The copy from obtain is recycled here, since only this method holds it.
            cancel.recycle();
        }
        return false;
    }
}

/*
 * Reports keyboard show and hide events by comparing successive visible heights of the window's
 * decor view on each global layout pass.
 */
package com.sylavio.YMSJ.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示 / 隐藏监听：根布局可见高度变化超过 200px 视为键盘弹出或收起
 */
public class SoftKeyBoardListener {

    private View rootView;
    /**
     * The last recorded visible height; 0 means no baseline has been taken yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout pass only records the baseline and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                if (onSoftKeyBoardChangeListener != null) {
                    // Only changes over 200px are reported. A drop from 1800px to 1000px reports
                    // show with 800, and a rise back reports hide with 800.
                    if (rootViewVisibleHeight - visibleHeight > 200) {
                        onSoftKeyBoardChangeListener.keyBoardVisiable(true, rootViewVisibleHeight - visibleHeight);
                    } else if (visibleHeight - rootViewVisibleHeight > 200) {
                        onSoftKeyBoardChangeListener.keyBoardVisiable(false, visibleHeight - rootViewVisibleHeight);
                    }
                }
                // The baseline moves even for small changes and when no listener is set, so later
                // comparisons start from the latest height.
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardVisiable(boolean isShow, int height);
    }

    /**
     * The only way to attach a listener, since the setter is private; the instance lives on
     * through the layout listener it registers.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
    }
}

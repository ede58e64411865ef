/*
 * Fixes the keyboard hiding input fields on a page. It watches layout passes on the first child of
 * the activity's content frame. Whenever the visible window height changes, it sets that child's
 * height to the visible area or back to match_parent.
 */
package com.sylavio.YMSJ.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时把页面内容的高度缩到可见区域，输入框不会被键盘挡住（全屏/沉浸式页面 adjustResize 不起作用时使用）。
 */
public class SoftHideKeyBoardUtil {

    /**
     * The page's root view, the first child of android.R.id.content. Its LayoutParams are cast to
     * FrameLayout's because that container is a FrameLayout.
     */
    private final View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always runs the resize logic.
     */
    private int usableHeightPrevious;
    private final FrameLayout.LayoutParams frameLayoutParams;

    /**
     * No reference is returned; the instance stays alive through the global layout listener it
     * registers, for as long as the view tree does.
     */
    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /**
     * The work only runs when the visible height has changed since the last pass, which avoids a
     * requestLayout loop.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A shrink of more than a quarter of the root height counts as the keyboard. With a
            // root of 1920px and a visible height of 1100px, the difference of 820px exceeds
            // 480px, so the child is set to 1100px.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible frame excludes areas covered by the keyboard and system bars.
        return r.bottom - r.top;
    }
}

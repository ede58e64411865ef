/*
 * Runs one animation. A copy of a product image is added to a parent layout, moved and shrunk by a
 * single 0-to-1 ValueAnimator, and removed when the animator ends.
 */
package com.valviren.appframe.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;

/**
 * 功能描述：动画工具类
 */
public class AnimatorUtils {

    /**
     * 加入购物车动画：复制商品图片，从起点沿抛物线移动到购物车图标后移除
     *
     * @param start    起点图片
     * @param end      购物车图标
     * @param parent   动画所在的父布局
     * @param listener 动画监听，可为null
     */
    public static void doCartAnimator(Activity activity, ImageView start, View end, ViewGroup parent, Animator.AnimatorListener listener) {
        // Any missing view makes the call a silent no-op.
        if (activity == null || start == null || end == null || parent == null) {
            return;
        }
        final ImageView moving = new ImageView(activity);
        moving.setImageDrawable(start.getDrawable());
        // Sized like the start image, so at scale 1 the copy matches it exactly.
        parent.addView(moving, new ViewGroup.LayoutParams(start.getWidth(), start.getHeight()));

        int[] parentLoc = new int[2];
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        parent.getLocationInWindow(parentLoc);
        start.getLocationInWindow(startLoc);
        end.getLocationInWindow(endLoc);
        // Positions are taken relative to the parent, because the offsets assume the copy is laid
        // out at the parent's top-left corner.
        final float startX = startLoc[0] - parentLoc[0];
        final float startY = startLoc[1] - parentLoc[1];
        // Adding half the end size and subtracting half the start size centers the copy on the
        // cart icon.
        final float endX = endLoc[0] - parentLoc[0] + end.getWidth() / 2f - start.getWidth() / 2f;
        final float endY = endLoc[1] - parentLoc[1] + end.getHeight() / 2f - start.getHeight() / 2f;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            // Worked values: at t = 0.5, x is halfway, y is a quarter of the way and scale is 0.7.
            // At t = 1 the copy sits on the icon at 40% size.
            moving.setTranslationX(startX + (endX - startX) * t);
            // 纵向加速，形成抛物线
            moving.setTranslationY(startY + (endY - startY) * t * t);
            moving.setScaleX(1 - 0.6f * t);
            moving.setScaleY(1 - 0.6f * t);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after a cancel, since a cancelled animator still reports
                // onAnimationEnd.
                parent.removeView(moving);
            }
        });
        if (listener != null) {
            // The caller's listener is added after the removal listener, so at the end it sees the
            // copy already removed.
            animator.addListener(listener);
        }
        animator.start();
    }
}

/*
 * A PopupWindow that dims the host Activity while it is shown. When shown, it adds a translucent
 * full-size View to the Activity's decor view. If darkBelow set an anchor, that View starts at the
 * anchor's bottom edge instead of the top. dismiss removes the View. Colour and anchor are read
 * only when the overlay is created, so setDarkColor and darkBelow must be called before showing.
 */
package com.sylavio.YMSJ.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 弹出时让背景变暗的 PopupWindow：整屏变暗，或 darkBelow 指定的控件以下变暗
 */
public class BackgroundDarkPopupWindow extends PopupWindow {

    /**
     * Default dim colour, in ARGB form with partial alpha.
     */
    private int mDarkColor = Color.parseColor("#a0000000");
    /**
     * Null means the whole window is dimmed.
     */
    private View mBelowView;
    /**
     * Non-null exactly while an overlay is attached. showDark also uses it as a guard so that
     * repeated show calls do not stack overlays.
     */
    private View mDarkView;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setDarkColor(int color) {
        mDarkColor = color;
    }

    /**
     * 恢复为整屏变暗
     */
    public void resetDarkPosition() {
        mBelowView = null;
    }

    /**
     * 只让 view 下方的区域变暗
     */
    public void darkBelow(View view) {
        mBelowView = view;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The overlay goes into the Activity's own window, so it sits beneath the popup, which has
        // a window of its own.
        showDark(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // PopupWindow's shorter showAsDropDown overloads delegate to this one, so they dim as
        // well.
        showDark(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        // Removes the overlay only while it still has a parent. A decor view that has already been
        // torn down leaves nothing to remove.
        if (mDarkView != null && mDarkView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mDarkView.getParent()).removeView(mDarkView);
        }
        mDarkView = null;
        super.dismiss();
    }

    private void showDark(View anchor) {
        Activity activity = findActivity(anchor.getContext());
        // Does nothing when the anchor's context is not backed by an Activity, or when an overlay
        // is already showing.
        if (activity == null || mDarkView != null) {
            return;
        }
        // The decor view is a FrameLayout, which is why FrameLayout.LayoutParams and gravity are
        // used below.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mDarkView = new View(activity);
        mDarkView.setBackground(new ColorDrawable(mDarkColor));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.TOP;
        if (mBelowView != null) {
            Rect r = new Rect();
            // getGlobalVisibleRect gives window coordinates. For example, a view whose visible
            // bottom is at y = 200 leaves the top 200 px undimmed.
            mBelowView.getGlobalVisibleRect(r);
            lp.topMargin = r.bottom;
        }
        decor.addView(mDarkView, lp);
    }

    /**
     * Unwraps nested ContextWrapper layers, such as theme wrappers, until it reaches an Activity.
     * It returns null for any context that has no Activity underneath.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

/*
 * Narrows a TabLayout's indicator by rebuilding each tab view's layout parameters with side
 * margins. The margins are given in dp and converted through DensityUtil.
 */
package com.valviren.appframe.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * 功能描述：TabLayout工具类
 */
public class TabUtils {

    /**
     * 设置每个Tab左右的外边距，使下划线变短
     *
     * @param leftDip  左边距（dp）
     * @param rightDip 右边距（dp）
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Relies on the TabLayout's first child being the strip that holds the tab views; anything
        // else leaves the tabs untouched.
        if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        int left = DensityUtil.dip2px(tabs.getContext(), leftDip);
        int right = DensityUtil.dip2px(tabs.getContext(), rightDip);
        // Only the tabs present now are changed, so tabs added after this call keep their old
        // parameters.
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 shares the strip equally among the tabs. The margins then
            // shrink each tab, and so its indicator, from both sides: 10dp at density 3 removes
            // 30px per side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}

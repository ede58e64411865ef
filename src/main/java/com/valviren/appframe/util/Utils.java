/*
 * Looks up the platform's status bar height dimension by name and returns it in pixels, or 0 when
 * no such resource is found.
 */
package com.valviren.appframe.util;

import android.content.Context;

/**
 * 功能描述：通用工具类
 */
public class Utils {

    /**
     * 状态栏高度（px）
     */
    public static int calcStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}

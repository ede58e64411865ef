/*
 * Converts dp and sp sizes to whole pixels. It multiplies by the display's density or its scaled
 * (font) density, then rounds to the nearest pixel.
 */
package com.valviren.appframe.util;

import android.content.Context;

/**
 * 功能描述：dp/sp与px转换
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 is 27.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}

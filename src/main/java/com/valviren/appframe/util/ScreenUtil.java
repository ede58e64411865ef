/*
 * Puts an activity into immersive full screen by setting the decor view's system UI flags to hide
 * the navigation and status bars.
 */
package com.valviren.appframe.util;

import android.app.Activity;
import android.view.View;

/**
 * 功能描述：屏幕工具类
 */
public class ScreenUtil {

    /**
     * 隐藏虚拟按键（导航栏），全屏显示
     */
    public static void hideBottomUIMenu(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // This call replaces any flags set earlier. IMMERSIVE_STICKY lets a swipe show the bars
        // briefly before they hide again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}

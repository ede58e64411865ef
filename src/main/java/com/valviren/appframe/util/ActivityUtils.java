/*
 * Keeps a static list of live pages so all of them can be closed at once. BaseActivity adds and
 * removes entries, and finishAllActivity empties the list.
 */
package com.valviren.appframe.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：Activity栈管理，BaseActivity创建时加入、销毁时移除
 */
public class ActivityUtils {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // The contains check keeps an activity from being listed twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面（如登录失效后重新登录）
     */
    public static void finishAllActivity() {
        // Iterates over a copy so list changes made during finishing cannot break the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

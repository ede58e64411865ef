package com.sylavio.YMSJ.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylavio.YMSJ.DealerApp;

/**
 * Ints kept in the app's own preferences file "MySPUtils" (e.g. the logged-in user's "id").
 */
public class MySPUtils {
    private static final String NAME = "MySPUtils";

    private static SharedPreferences sp() {
        return DealerApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}

/*
 * Thin wrappers over android.util.Log that turn a null message into the text "null" instead of
 * passing null on. It also has a chunked info logger for long messages and a plain stdout printer.
 */
package com.valviren.appframe.util;

import android.util.Log;

/**
 * 功能描述：日志工具类
 */
public class LogUtil {
    /**
     * Log单条最多输出的字符数，longi按此分段
     */
    private static final int MAX_LENGTH = 3000;

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * 长日志分段输出
     */
    public static void longi(String tag, String msg) {
        String s = String.valueOf(msg);
        // Steps through the text in 3000-character slices: 7000 characters log as 0–3000,
        // 3000–6000 and 6000–7000, and an empty message logs nothing.
        for (int i = 0; i < s.length(); i += MAX_LENGTH) {
            Log.i(tag, s.substring(i, Math.min(s.length(), i + MAX_LENGTH)));
        }
    }

    public static void out(String msg) {
        System.out.println(msg);
    }
}

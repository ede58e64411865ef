/*
 * Wraps SharedPreferences so that each instance reads and writes one named private file.
 * Constructing an instance also records that file for the current thread, which lets the static
 * putString and getInt reach it without a reference. WritBoolean and ReadBoolean bypass both and
 * open a file by name on each call. Writes use apply, so they are queued to disk asynchronously
 * while later reads through the same preferences already see them.
 */
package com.valviren.appframe.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能描述：SharedPreferences工具类
 * new SPUtils(context, name) 打开名为name的文件；实例方法读写该实例的文件，
 * 静态方法 putString/getInt 读写当前线程最近一次打开的文件（网络线程上的打开不影响主线程）。
 * WritBoolean/ReadBoolean 读写单独的布尔值文件。
 */
public class SPUtils {
    /**
     * 每个线程最近一次打开的文件，静态方法使用
     */
    private static final ThreadLocal<SharedPreferences> sCurrent = new ThreadLocal<>();
    private final SharedPreferences mSp;

    public SPUtils(Context context, String name) {
        mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // The last construction on a thread wins: after new SPUtils(ctx, "a") and then new
        // SPUtils(ctx, "b"), putString on that thread writes to "b".
        sCurrent.set(mSp);
    }

    /**
     * 写入当前线程最近一次打开的文件
     */
    public static void putString(String key, String value) {
        SharedPreferences current = sCurrent.get();
        // A thread that never constructed an instance gets null here, and the write is silently
        // dropped.
        if (current != null) {
            current.edit().putString(key, value).apply();
        }
    }

    /**
     * 读取当前线程最近一次打开的文件，没有时返回0
     */
    public static int getInt(String key) {
        SharedPreferences current = sCurrent.get();
        return current == null ? 0 : current.getInt(key, 0);
    }

    /**
     * 没有时返回null
     */
    public String getString(String key) {
        return mSp.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    /**
     * 没有时返回false
     */
    public boolean getBoolean(String key) {
        return mSp.getBoolean(key, false);
    }

    /**
     * 清空该文件
     */
    public void clear() {
        mSp.edit().clear().apply();
    }

    /**
     * 写入布尔值：文件名和键都是key
     */
    public static void WritBoolean(Context context, String key, boolean value) {
        // To read this value back, pass the same string as both name and key to ReadBoolean, as
        // LoginTest.loggedIn does.
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * 读取布尔值，没有时返回false
     *
     * @param name 文件名
     * @param key  键
     */
    public static boolean ReadBoolean(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}

package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Replacement for Tencent's MMKV key-value store (com.tencent:mmkv), whose native library can't
 * load here. Each MMKV id is one SharedPreferences file ("mmkv_" + id), so values written under
 * an id are read back under it. The Context comes from initialize(Context), which the Application
 * calls at start.
 */
public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Returns the root folder name, as MMKV does; the stores live in SharedPreferences. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).commit();
        return true;
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
        return true;
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}

package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for JCore's JCollectionAuth (the privacy consent switch of the JPush SDK). Push can't
 * run here, so the consent has nothing to switch on.
 */
public class JCollectionAuth {

    public static void setAuth(Context context, boolean enable) {
    }
}

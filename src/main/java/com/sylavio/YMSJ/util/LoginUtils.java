/*
 * Stores the logged-in user's JSON with a login flag in SharedPreferences through SPUtils, reads
 * it back as a RegisterBean with Gson, and copies text to the system clipboard. saveUserInfo is
 * the writer that getUserInfo reads from; both use SP_TAG_INFO as the preference file name and the
 * key.
 */
package com.sylavio.YMSJ.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.Gson;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.valviren.appframe.util.SPUtils;

/**
 * 把用户登录保存到SharePrefrence
 *
 */

public class LoginUtils {
    /**
     * Serves both as the SPUtils file name and as the key the JSON is stored under.
     */
    public static final String SP_TAG_INFO = "UerInfoBean";                //用户登录信息
    public static final String SP_TAG_ISLOGIN = "isLogin";            //是否成功登录


    //保存json至登录信息
    public static Boolean saveUserInfo(final Context mContext, final String json) {
        try {
            // The stored data is cleared, and a fresh SPUtils is built for SP_TAG_INFO right
            // before the static putString writes the new JSON. Any exception from these steps
            // makes the method return false.
            new SPUtils(mContext, SP_TAG_INFO).clear();
            new SPUtils(mContext, SP_TAG_INFO);
            SPUtils.putString(SP_TAG_INFO, json);
            SPUtils.WritBoolean(mContext, SP_TAG_ISLOGIN, true);
            return true;
        } catch (final Exception e) {
            return false;
        }
    }

    //获取登录信息
    public static RegisterBean getUserInfo(final Context mContext){
        if (mContext == null) {
            return null;
        }
        // Returns null only for a null context. When no JSON is stored or Gson throws, the new
        // empty RegisterBean below is returned instead.
        final SPUtils sp= new SPUtils(mContext, SP_TAG_INFO);
        String json = sp.getString(SP_TAG_INFO);
        RegisterBean registerBean = new RegisterBean();
        if(json != null){
            //如果用户信息不为空，解析JSON数据
            try{
                final Gson g = new Gson();
                registerBean = g.fromJson(json, RegisterBean.class);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return registerBean;
    }


    //复制到剪贴板
    public static boolean copy(Context mContext, String copyStr) {
        try {
            // Any exception, for example a null context, makes the method return false instead of
            // throwing.
            ClipboardManager cbm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cbm.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}

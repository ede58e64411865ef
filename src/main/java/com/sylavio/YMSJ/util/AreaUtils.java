/*
 * Stores one area string in a preference store named area, raises the areaTag flag once a save
 * completes, returns the string unparsed, and copies text to the clipboard.
 */
package com.sylavio.YMSJ.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.valviren.appframe.util.SPUtils;

public class AreaUtils {
    public static final String areaTag = "areaTag";

    public static final String area = "area";

    public static Boolean saveAreaInfo(final Context mContext, final String info){
        boolean tag = true;
        try {
            // Clearing before the write keeps only the latest value. The flag is written last, so
            // it is set only when the put did not throw, and any exception returns false.
            new SPUtils(mContext,area).clear();
            SPUtils infoSP = new SPUtils(mContext,area);
            infoSP.putString(area,info);
            SPUtils.WritBoolean(mContext,areaTag,true);
        } catch (Exception e) {
            tag = false;
        }
        return tag;
    }

    public static String getAreaInfo(final Context mContext){
        SPUtils infoSP = new SPUtils(mContext,area);
        return infoSP.getString(area);
    }

    /**
     *
     * 方法用途:拷贝指定的字串
     *
     * @param mContext
     * @param copyStr
     * @return
     */
    public static boolean copy(Context mContext, String copyStr) {
        // Behaves like AddressUtils.copy: plain text labelled "Label", and false on any exception.
        boolean tag = true;
        try {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 设置内容到剪贴板
            cmb.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
        } catch (Exception e) {
            tag = false;
        }
        return tag;
    }
}

/*
 * Stores one address string in a preference store named by SP_TAG_INFOad and reads it back by
 * parsing it with Gson into an AddressListBean.ResultBean, so saveAddressInfo should receive JSON
 * in that shape. It also copies text to the clipboard. addressFormat builds a display address by
 * adding whichever province, city and area parts the detail string lacks.
 */
package com.sylavio.YMSJ.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.valviren.appframe.util.SPUtils;

public class AddressUtils {
    //SP标签_地址信息
    public static final String SP_TAG_INFOad = "address";
    /**
     * 将地址信息保存到SP中
     *
     * @param mContext
     * @return
     */
    public static Boolean saveAddressInfo(final Context mContext, final String info){
        boolean tag = true;
        try {
            // Clearing the store before the write keeps only the latest address. Any exception
            // during the clear or the write returns false instead of propagating.
            new SPUtils(mContext,SP_TAG_INFOad).clear();
            SPUtils infoSP = new SPUtils(mContext,SP_TAG_INFOad);
            infoSP.putString(SP_TAG_INFOad,info);
        } catch (Exception e) {
            tag = false;
        }
        return tag;
    }

    public static AddressListBean.ResultBean getAddressInfo(final Context mContext){
        SPUtils infoSP = new SPUtils(mContext,SP_TAG_INFOad);
        String info = infoSP.getString(SP_TAG_INFOad);
        // An empty bean is returned when nothing is stored or when parsing throws.
        AddressListBean.ResultBean addressListBean=new AddressListBean.ResultBean();
        if(info!=null){
            try {
                addressListBean = new Gson().fromJson(info, AddressListBean.ResultBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return addressListBean;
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
        // Puts copyStr on the primary clipboard as plain text labelled "Label". A missing
        // clipboard service or any other exception yields false.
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

    /**
     * 根据AddressListBean中获取的真是信息进行城市的分拆计算
     *
     * @return
     */
    public static String addressFormat(String addressdetails,String provinceName,String shortcity,String shortarea) {
        String addressFormat = "";
        // With no province, the details are returned as they are, even when they are null or
        // empty.
        if(TextUtils.isEmpty(provinceName)){
            return addressdetails;
        }
        if (TextUtils.isEmpty(addressdetails)) {
            // A province equal to the city is written only once. Province "P", city "P" and area
            // "A" give "PA", while province "P" and city "C" give "PCA".
            if (provinceName != null && provinceName.equals(shortcity)) {
                addressFormat = shortcity + shortarea;
            } else {
                addressFormat = provinceName + shortcity + shortarea ;
            }
            return addressFormat;
        }
        // From here shortcity and shortarea must not be null, because String.contains throws
        // NullPointerException on null. Details that already hold all three parts are kept
        // unchanged.
        if (addressdetails.contains(provinceName)&&addressdetails.contains(shortcity)&&addressdetails.contains(shortarea)) {
            addressFormat = addressdetails;
            return addressFormat;
        }
        if (addressdetails.contains(shortcity)&&addressdetails.contains(shortarea)) {
            addressFormat = provinceName + addressdetails;
            return addressFormat;
        }
        // Only the area is present, so the city is prefixed, and the province too unless it equals
        // the city. With P, C, A, the details "A road" become "PCA road".
        if (addressdetails.contains(shortarea)) {
            if (provinceName != null && provinceName.equals(shortcity)) {
                addressFormat = shortcity + addressdetails;
            } else {
                addressFormat = provinceName + shortcity + addressdetails;
            }
            return addressFormat;
        }
        // None of the parts appear, so all of them are prefixed: with P, C, A, "road" becomes
        // "PCAroad".
        if(!addressdetails.contains(provinceName)&&!addressdetails.contains(shortcity)&&!addressdetails.contains(shortarea)){
            if (provinceName != null && provinceName.equals(shortcity)) {
                addressFormat = shortcity + shortarea + addressdetails;
            } else {
                addressFormat = provinceName + shortcity + shortarea + addressdetails;
            }
            return addressFormat;
        }
        // Any other mix, such as province and city without the area, or the city alone, returns
        // the details untouched.
        return addressdetails;
    }
}

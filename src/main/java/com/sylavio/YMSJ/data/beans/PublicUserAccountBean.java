/*
 * Exposes read-only getters for an account's balance, user id, water card number and WeChat image,
 * nickname and openid, all held as strings.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class PublicUserAccountBean implements Serializable {
    /**
     * Balance is a string, so arithmetic needs parsing first, and parsing a null or non-numeric
     * value throws.
     */
    private String balance;
    private String userId;
    private String waterCardNo;
    private String wechatImage;
    private String wechatNickName;
    private String wechatOpenid;

    public String getBalance() {
        return balance;
    }

    public String getUserId() {
        return userId;
    }

    public String getWaterCardNo() {
        return waterCardNo;
    }

    public String getWechatImage() {
        return wechatImage;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public String getWechatOpenid() {
        return wechatOpenid;
    }
}

/*
 * Mutable pair of flags with getters and setters. It is not Serializable, and both flags stay
 * false until set.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 订单可用的在线支付方式
 */
public class IsSupportPayBean {
    private boolean isSupportWechatPay;
    private boolean isSupportAliPay;

    /**
     * The getter names repeat the is prefix, as in isIsSupportWechatPay, because the field names
     * themselves start with is.
     */
    public boolean isIsSupportWechatPay() {
        return isSupportWechatPay;
    }

    public void setIsSupportWechatPay(boolean isSupportWechatPay) {
        this.isSupportWechatPay = isSupportWechatPay;
    }

    public boolean isIsSupportAliPay() {
        return isSupportAliPay;
    }

    public void setIsSupportAliPay(boolean isSupportAliPay) {
        this.isSupportAliPay = isSupportAliPay;
    }

}

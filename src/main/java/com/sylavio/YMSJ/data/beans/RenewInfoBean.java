/*
 * Holds two order ids, both as Strings, with getters and setters and no logic; each is null until
 * set.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 续费订单提交返回信息:renewOrderId(续费订单id),orderId(订单id)
 */
public class RenewInfoBean {

    /**
     * orderId : 5402680d-3856-4baf-9a44-da0cf5d1aec0
     * renewOrderId : 71
     */

    private String orderId;
    /**
     * Kept as a String even where the sample above shows digits, so no numeric parsing or range
     * limit applies.
     */
    private String renewOrderId;

    public String getRenewOrderId() {
        return renewOrderId;
    }

    public void setRenewOrderId(String renewOrderId) {
        this.renewOrderId = renewOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

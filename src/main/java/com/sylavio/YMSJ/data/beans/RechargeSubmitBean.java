/*
 * Holds a single String order id, null until set and stored exactly as given.
 */
package com.sylavio.YMSJ.data.beans;

public class RechargeSubmitBean {

    /**
     * rechargeOrderId : string
     */

    private String rechargeOrderId;

    public String getRechargeOrderId() {
        return rechargeOrderId;
    }

    public void setRechargeOrderId(String rechargeOrderId) {
        this.rechargeOrderId = rechargeOrderId;
    }
}

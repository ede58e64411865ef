/*
 * Holds one amount, kept as a String rather than a number.
 */
package com.sylavio.YMSJ.data.beans;

public class RechargeOrderParams {

    /**
     * rechargeMoney : 0
     */

    //充值金额
    String rechargeMoney;

    /**
     * The field has no access modifier, so classes in this package can also read or write it
     * directly without this getter.
     */
    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }
}

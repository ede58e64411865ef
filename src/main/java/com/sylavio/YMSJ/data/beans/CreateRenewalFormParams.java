/*
 * Parameters for creating a renewal order: an amount, a cost type, a package id, a serial code and
 * a device id. Amounts are doubles here, whereas the recharge parameters keep theirs as a String.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * @description 续费 创建订单参数
 */
public class CreateRenewalFormParams {

    /**
     * amout : 0.01
     * amount : 0.01
     * costType : 1
     * packageId : 1148518898109423616
     * snCode : 12811805069343
     * deviceId : 1128305389826592768
     */

    private double amout;
    /**
     * amout and amount are separate fields with their own setters. Setting one leaves the other at
     * 0.0 unless it is set as well.
     */
    private double amount;
    private int costType;
    private String packageId;
    private String snCode;
    private String deviceId;

    public double getAmout() {
        return amout;
    }

    public void setAmout(double amout) {
        this.amout = amout;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}

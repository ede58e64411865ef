/*
 * Parameters for creating a recharge order: an amount, a cost id and a device id, all kept as
 * Strings. Because amount is a String, a value such as 0.01 is carried as the text given, not as a
 * floating-point number.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * @description 充值 生成订单参数
 */
public class CreateRechargeFormParams {

    /**
     * amount : 0.01
     * costId : 1148518898109423616
     * deviceId : 1128305389826592768
     */

    private String amount;
    private String costId;
    private String deviceId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}

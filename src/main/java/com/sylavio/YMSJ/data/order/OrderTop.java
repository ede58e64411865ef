/*
 * Plain data holder for an order's header values: an int bindUp, a double order amount fee, an int
 * package count and a String main order id, each with a getter and setter and no validation.
 */
package com.sylavio.YMSJ.data.order;

public class OrderTop {

    private int bindUp;
    private double orderAmountFee;
    private int packageNum;
    private String mainOrderId;

    public int getBindUp() {
        return bindUp;
    }

    public void setBindUp(int bindUp) {
        this.bindUp = bindUp;
    }

    public double getOrderAmountFee() {
        return orderAmountFee;
    }

    public void setOrderAmountFee(double orderAmountFee) {
        this.orderAmountFee = orderAmountFee;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }
}

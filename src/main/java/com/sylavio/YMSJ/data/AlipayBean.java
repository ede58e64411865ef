/*
 * A mutable holder for a trade number and a total amount, with a getter and setter for each.
 */
package com.sylavio.YMSJ.data;

/**
 * 支付宝下单和查询订单状态的请求
 */
public class AlipayBean {
    private String outTradeNo;
    private double totalAmount;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

}

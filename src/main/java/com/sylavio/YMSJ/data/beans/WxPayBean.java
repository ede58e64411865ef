/*
 * Holds an order number and a total fee whose snake-case names match WeChat Pay's out_trade_no and
 * total_fee parameters; total_fee is a double.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 微信支付下单和查询订单状态的请求
 */
public class WxPayBean {
    private String out_trade_no;
    private double total_fee;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

}

/*
 * Int message codes for payment results: 3 means success, 4 means failure.
 */
package com.sylavio.YMSJ.eventbusrefresh;

public class EventMessageType {

    //微信支付状态处理页
    /**
     * 支付成功
     */
    public static final int TYPE_WEIXIN_PAY_SUCCESS = 3;
    /**
     * 支付失败
     */
    public static final int TYPE_WEIXIN_PAY_FALI = 4;

}

package com.sylavio.YMSJ.data.beans;

/**
 * 查询充值订单数据
 */
public class RechargeOrderQuery {
}

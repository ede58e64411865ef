package com.sylavio.YMSJ.custom.itemorderlayout;

/**
 * 订单宫格的一项（ItemOrderLayout 的数据，暂无字段被读取）
 */
public class ItemOrderBean {
}

package com.sylavio.YMSJ.eventbusrefresh;

/**
 * 所有商品EventBus刷新实体类
 */

public class StoreProductRefresh {
}

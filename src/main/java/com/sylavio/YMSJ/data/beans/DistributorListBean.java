/*
 * Holds a level, an order id, a price and a water device quota, all read-only through getters;
 * price is a double, orderId a String, the rest ints.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class DistributorListBean implements Serializable {
    private int level;
    private String orderId;
    private double price;
    private int waterDeviceQuota;

    public int getLevel() {
        return level;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPrice() {
        return price;
    }

    public int getWaterDeviceQuota() {
        return waterDeviceQuota;
    }
}

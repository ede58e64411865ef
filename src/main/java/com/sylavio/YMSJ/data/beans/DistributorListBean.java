package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class DistributorListBean implements Serializable {
    private int level;
    private int orderId;
    private double price;
    private int waterDeviceQuota;

    public int getLevel() {
        return level;
    }

    public int getOrderId() {
        return orderId;
    }

    public double getPrice() {
        return price;
    }

    public int getWaterDeviceQuota() {
        return waterDeviceQuota;
    }
}

/*
 * A read-only role with its id, price and water device quota; missing values read as 0 or 0.0.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class RolesBean implements Serializable {
    private int id;
    private double price;
    private int waterDeviceQuota;

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public int getWaterDeviceQuota() {
        return waterDeviceQuota;
    }
}

package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class LeaseRechargePackageBean implements Serializable {
    private int id;
    private String name;
    private double rentalFee;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRentalFee() {
        return rentalFee;
    }
}

/*
 * Read-only entry of three strings: id, name and rentalFee. rentalFee must be parsed before any
 * arithmetic.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class LeaseRechargePackageBean implements Serializable {
    private String id;
    private String name;
    private String rentalFee;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRentalFee() {
        return rentalFee;
    }
}

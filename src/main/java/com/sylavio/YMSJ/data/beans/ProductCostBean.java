/*
 * Carries one charging option for a product: an id and name plus three fee amounts (total,
 * installation and rental) with plain getters and setters. ProductExpansionInfoBean and
 * ProductTypeBeanTwo both hold lists of it.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 商品的计费方式（也用作购物车的商品分类）
 */
public class ProductCostBean implements Serializable {
    private double rentalFee;

    private int id;
    private String name;
    /**
     * Fees are doubles, so adding them can give values like 0.30000000000000004 for 0.1 + 0.2;
     * round or format before showing.
     */
    private double totalFee;
    private double installationFee;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getInstallationFee() {
        return installationFee;
    }

    public void setInstallationFee(double installationFee) {
        this.installationFee = installationFee;
    }

    public double getRentalFee() {
        return rentalFee;
    }

    public void setRentalFee(double rentalFee) {
        this.rentalFee = rentalFee;
    }
}

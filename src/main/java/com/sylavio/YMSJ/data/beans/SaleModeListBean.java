/*
 * One sale mode with an id, sale type text and price, all plain read-write properties.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 销售方式
 */
public class SaleModeListBean implements Serializable {

    private int id;
    /**
     * The sale type is held as text, so compare it as a string.
     */
    private String saleType;
    private double price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}

/*
 * A membership product with id, name, price and cover image, each readable and writable through
 * plain getters and setters.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 会员资格商品
 */
public class RisingMemberBean implements Serializable {

    private String id;
    private String name;
    /**
     * A double price, so sums of several prices can pick up binary rounding and should be
     * formatted before display.
     */
    private double price;
    private String coverImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
}

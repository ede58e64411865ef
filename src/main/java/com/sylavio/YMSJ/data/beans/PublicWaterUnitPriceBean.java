/*
 * Holds two unit prices as Strings with no parsing, so a caller doing arithmetic must convert
 * them, e.g. new BigDecimal("3.50"), and handle null or non-numeric text.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 公共用水单价
 */
public class PublicWaterUnitPriceBean {

    //热水价格
    private String hotWaterUnitPrice;
    //纯水价格
    private String waterUnitPrice;

    public String getHotWaterUnitPrice() {
        return hotWaterUnitPrice;
    }

    public void setHotWaterUnitPrice(String hotWaterUnitPrice) {
        this.hotWaterUnitPrice = hotWaterUnitPrice;
    }

    public String getWaterUnitPrice() {
        return waterUnitPrice;
    }

    public void setWaterUnitPrice(String waterUnitPrice) {
        this.waterUnitPrice = waterUnitPrice;
    }
}

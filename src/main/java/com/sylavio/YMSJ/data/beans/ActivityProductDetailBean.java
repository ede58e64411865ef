/*
 * The detail counterpart of a list entry. It repeats the id and productId, prices, soldNum and
 * remainingStock, status and time strings. It adds a label, a per-order limit and a transport
 * type, and it has no activityStock field. It is a plain mutable holder with no logic of its own.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 限时抢购商品详情
 */
public class ActivityProductDetailBean implements Serializable {

    private int id;
    private int productId;
    private String productName;
    private String coverImg;
    /**
     * Free text kept as given.
     */
    private String label;
    private double price;
    /**
     * Stored separately from price; the two are not compared here.
     */
    private double activityPrice;
    private int soldNum;
    private int remainingStock;
    /**
     * limitNum is an integer taken as given, and this class does not enforce it.
     */
    private int limitNum;
    private int status;
    /**
     * transportType and status are integer codes that this class does not interpret.
     */
    private int transportType;
    /**
     * Kept as strings; startTime and endTime are not parsed or compared here.
     */
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public int getRemainingStock() {
        return remainingStock;
    }

    public void setRemainingStock(int remainingStock) {
        this.remainingStock = remainingStock;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

/*
 * Generic EventBus payload. The sender fixes the kind at construction and fills only the fields
 * that kind needs; subscribers switch on getMessage before reading the rest. Unset fields keep
 * their Java defaults of 0, 0.0 or null, so a subscriber cannot tell an unset number from a real
 * zero.
 */
package com.valviren.appframe.data;

/**
 * 功能描述：EventBus消息，message为消息类型，其余字段为附带的数据
 */
public class ExitMessageEvent {
    /**
     * No setter exists, so the kind cannot change after the event is built.
     */
    private int message;
    private int count;
    private int tag;
    private int position;
    private int flowId;
    private String flowNum;
    private String imgUrl;
    /**
     * Held as a double, so amounts carry binary floating-point rounding; DateUtils.formatMoney can
     * print them with two decimals.
     */
    private double price;
    private int waterDeviceQuota;
    private String saleMode;
    private String supplyCode;

    public ExitMessageEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFlowId() {
        return flowId;
    }

    public void setFlowId(int flowId) {
        this.flowId = flowId;
    }

    public String getFlowNum() {
        return flowNum;
    }

    public void setFlowNum(String flowNum) {
        this.flowNum = flowNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getWaterDeviceQuota() {
        return waterDeviceQuota;
    }

    public void setWaterDeviceQuota(int waterDeviceQuota) {
        this.waterDeviceQuota = waterDeviceQuota;
    }

    public String getSaleMode() {
        return saleMode;
    }

    public void setSaleMode(String saleMode) {
        this.saleMode = saleMode;
    }

    public String getSupplyCode() {
        return supplyCode;
    }

    public void setSupplyCode(String supplyCode) {
        this.supplyCode = supplyCode;
    }
}

/*
 * Holds one record's details as read-only values. The class never assigns its fields itself, so
 * each keeps its Java default (null, 0 or 0.0) unless reflection or Java deserialization fills it.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class GetWaterRecordDetailBean implements Serializable {
    private String createTime;
    /**
     * fee is a double, so sums of several fees can show binary rounding error and should be
     * rounded before display.
     */
    private double fee;
    private String orderNo;
    private int orderType;
    private int payType;
    private String sn;
    private String tradeNo;
    /**
     * waterFlow is kept as a String, not a number, so callers must parse it before any arithmetic.
     */
    private String waterFlow;
    private int waterTap;

    public String getCreateTime() {
        return createTime;
    }

    public double getFee() {
        return fee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPayType() {
        return payType;
    }

    public String getSn() {
        return sn;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getWaterFlow() {
        return waterFlow;
    }

    public int getWaterTap() {
        return waterTap;
    }
}

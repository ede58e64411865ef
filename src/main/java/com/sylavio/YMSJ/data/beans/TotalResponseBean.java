/*
 * Holds a completion time as an unparsed string and a sale amount as a double; both keep their
 * defaults, null and 0.0, until set.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class TotalResponseBean implements Serializable {
    private String completeTime;
    private double saleAmount;

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public double getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(double saleAmount) {
        this.saleAmount = saleAmount;
    }
}

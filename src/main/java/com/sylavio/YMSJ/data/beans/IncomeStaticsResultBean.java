/*
 * Read-only pair of a double amount and a completeTime string, with getters only.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class IncomeStaticsResultBean implements Serializable {
    private double amount;
    private String completeTime;

    public double getAmount() {
        return amount;
    }

    public String getCompleteTime() {
        return completeTime;
    }
}

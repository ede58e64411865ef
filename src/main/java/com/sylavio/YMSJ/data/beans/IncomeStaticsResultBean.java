package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class IncomeStaticsResultBean implements Serializable {
    private String amount;
    private String completeTime;

    public String getAmount() {
        return amount;
    }

    public String getCompleteTime() {
        return completeTime;
    }
}

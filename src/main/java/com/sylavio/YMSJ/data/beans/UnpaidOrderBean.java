package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class UnpaidOrderBean implements Serializable {
    private String createTime;
    private String fee;
    private String orderNo;
    private String waterFlow;
    private int waterTap;

    public String getCreateTime() {
        return createTime;
    }

    public String getFee() {
        return fee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getWaterFlow() {
        return waterFlow;
    }

    public int getWaterTap() {
        return waterTap;
    }
}

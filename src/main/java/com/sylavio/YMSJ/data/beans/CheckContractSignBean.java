package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class CheckContractSignBean implements Serializable {
    private int orderId;
    private int type;
    private String url;

    public int getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}

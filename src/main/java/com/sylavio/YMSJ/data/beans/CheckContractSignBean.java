/*
 * Read-only result of a contract-sign check: an orderId string, an int type and a url, with no
 * setters.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class CheckContractSignBean implements Serializable {
    private String orderId;
    private int type;
    private String url;

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}

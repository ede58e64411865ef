/*
 * Read-only contract record row: orderId, roleName, createTime and orderTypeName, all Strings,
 * each null when absent.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class ContractRecordsListBean implements Serializable {
    private String orderId;
    private String roleName;
    private String createTime;
    private String orderTypeName;

    public String getOrderId() {
        return orderId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }
}

/*
 * Holds a work order id and its type code. The class only stores these two values and derives
 * nothing.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * @description 后台管理：工单用
 */
public class CheckUnsolveOrderBean {

    /**
     * id : 14
     * workOrderType : 1
     */

    private String id;
    private int workOrderType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWorkOrderType() {
        return workOrderType;
    }

    public void setWorkOrderType(int workOrderType) {
        this.workOrderType = workOrderType;
    }
}

/*
 * Has the same shape as the company-customer event: one int message fixed at construction, with no
 * setter.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 新增个人客户页面关闭事件（message 1 关闭）
 */
public class AddCustomerEvent {
    private int message;

    public AddCustomerEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}

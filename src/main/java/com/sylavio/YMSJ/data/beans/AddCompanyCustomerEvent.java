/*
 * Immutable event with one int message, fixed in the constructor and read only through getMessage.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 新增对公客户页面关闭事件（message 20 关闭）
 */
public class AddCompanyCustomerEvent {
    private int message;

    public AddCompanyCustomerEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}

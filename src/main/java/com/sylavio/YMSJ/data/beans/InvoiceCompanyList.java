/*
 * Holds one entry, not a list: an int id and six strings, with getters only, so its values come
 * from reflection or deserialization.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class InvoiceCompanyList implements Serializable {
    private String address;
    private String bank;
    private String bankAccount;
    private String creditCode;
    private int id;
    private String name;
    /**
     * tel is a String, so leading zeros and symbols survive intact.
     */
    private String tel;

    public String getAddress() {
        return address;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}

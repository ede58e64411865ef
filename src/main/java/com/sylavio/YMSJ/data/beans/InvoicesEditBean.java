/*
 * Read-only invoice details: thirteen strings and one int, invoiceHead, with getters only. Every
 * field except id appears again with the same name and type in InvoicesHistoryDetailBean, so a
 * change here usually needs the matching change there.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class InvoicesEditBean implements Serializable {
    private String applyEmail;
    private String applyUser;
    private String bankAccount;
    private String bankName;
    private String businessLicense;
    private String companyAddress;
    private String companyName;
    private String companyPhone;
    private String dutyNo;
    /**
     * id is a String here, unlike the int ids in most other beans, so compare it with equals
     * rather than ==.
     */
    private String id;
    private int invoiceHead;
    private String receiveAddress;
    private String receivePhone;
    private String receiver;

    public String getApplyEmail() {
        return applyEmail;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getDutyNo() {
        return dutyNo;
    }

    public String getId() {
        return id;
    }

    public int getInvoiceHead() {
        return invoiceHead;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiver() {
        return receiver;
    }
}

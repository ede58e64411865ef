/*
 * Carries the invoice fields submitted for an invoice change. Callers fill it through setters and
 * pass the whole object on. Every field except invoiceHead lacks a getter, so those values leave
 * the object only through reflection or Java serialization. A field never set stays at its
 * default: null for the String fields and 0 for invoiceHead and invoiceType.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class ModifyInvoicesParams implements Serializable {
    /**
     * invoiceHead and invoiceType are plain ints, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int invoiceHead;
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
     * id, orderId and renewId are separate String fields, and setting one leaves the others
     * untouched, so a reused instance keeps any value set earlier.
     */
    private String id;
    private int invoiceType;
    private String orderId;
    private String receiveAddress;
    private String receivePhone;
    private String receiver;
    private String renewId;

    /**
     * This is the only getter, so invoiceHead is the single value a caller can read back after
     * building the object.
     */
    public int getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceHead(int invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public void setApplyEmail(String applyEmail) {
        this.applyEmail = applyEmail;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setDutyNo(String dutyNo) {
        this.dutyNo = dutyNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setRenewId(String renewId) {
        this.renewId = renewId;
    }
}

/*
 * Collects an invoice application: the amount, the applicant and email, the buyer company's name,
 * address, phone, tax number, bank and business licence, the receiver's address and phone, and the
 * orders it covers. invoiceHead is the only field that can be read back; every other field has a
 * setter only.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class WritrInvoicesParams implements Serializable {
    private int invoiceHead;
    /**
     * amount is a double, so sums of decimal amounts may not be exact.
     */
    private double amount;
    private String applyEmail;
    /**
     * applyInvoiceType, invoiceType, sourceType and type are four separate ints; setting one never
     * changes another.
     */
    private int applyInvoiceType;
    private String applyUser;
    private String bankAccount;
    private String bankName;
    private String businessLicense;
    private String companyAddress;
    private String companyName;
    private String companyPhone;
    /**
     * dutyNo is stored as a string, so leading zeros or letters survive.
     */
    private String dutyNo;
    private int invoiceType;
    /**
     * setOrderIds keeps the caller's list itself, not a copy.
     */
    private List<String> orderIds;
    private String receiveAddress;
    private String receivePhone;
    private String receiver;
    private int sourceType;
    private int type;

    public int getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceHead(int invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setApplyEmail(String applyEmail) {
        this.applyEmail = applyEmail;
    }

    public void setApplyInvoiceType(int applyInvoiceType) {
        this.applyInvoiceType = applyInvoiceType;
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

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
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

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setType(int type) {
        this.type = type;
    }
}

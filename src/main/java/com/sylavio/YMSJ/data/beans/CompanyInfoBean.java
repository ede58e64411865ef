/*
 * Read-only company profile with getters and no setters. It holds a name, a type code, the
 * industry, a credit code, the representative, the licence, contact details, bank details, tax
 * information and a remark.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 企业信息（GET /api/app/user/company/info/{id}）
 */
public class CompanyInfoBean implements Serializable {
    private String companyName;
    /**
     * companyType is the only int field and reads 0 when absent, while each String field reads
     * null, so callers should check for null before display.
     */
    private int companyType;
    private String industry;
    private String creditCode;
    private String corporateRepresentative;
    private String businessLicense;
    private String address;
    private String phone;
    private String email;
    /**
     * bank, bankAccount and taxInformation are plain Strings with no format check here.
     */
    private String bank;
    private String bankAccount;
    private String taxInformation;
    private String remark;

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyType() {
        return companyType;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getCorporateRepresentative() {
        return corporateRepresentative;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getTaxInformation() {
        return taxInformation;
    }

    public String getRemark() {
        return remark;
    }
}

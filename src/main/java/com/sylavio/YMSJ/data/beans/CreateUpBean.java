/*
 * Builds a sign-up request from a mobile number, country code, sms code, distributor id and
 * register level, plus a nested UserCompanyBean with company details. The outer class has setters
 * only, so it is written but never read through its own methods. setUserCompany stores the
 * reference it is given, so later changes to that company object are seen through this request
 * too.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class CreateUpBean implements Serializable {
    private String countryCode;
    /**
     * distributorId and registLevel are ints, so they stay 0 if they are never set.
     */
    private int distributorId;
    private String mobile;
    private int registLevel;
    private String smsCode;
    /**
     * This stays null until setUserCompany is called, so without that call the request has no
     * company data.
     */
    private UserCompanyBean userCompany;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegistLevel(int registLevel) {
        this.registLevel = registLevel;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUserCompany(UserCompanyBean userCompany) {
        this.userCompany = userCompany;
    }

    /**
     * Serializable because the outer request is, and Java serialization needs every object reached
     * through userCompany to be Serializable too.
     */
    public static class UserCompanyBean implements Serializable {
        private String address;
        private String bank;
        private String bankAccount;
        private String businessLicense;
        private String companyName;
        private String corporateRepresentative;
        private String creditCode;
        private String email;
        private String industry;
        private String introduction;
        /**
         * orderId sits inside the company block, not on the outer request, so it must be set on
         * UserCompanyBean.
         */
        private String orderId;
        private String phone;
        private String taxInformation;
        /**
         * companyType and roleLevel have setters but no getters, unlike the String fields above
         * them, which have both.
         */
        private int companyType;
        private int roleLevel;

        public String getAddress() {
            return address;
        }

        public String getBank() {
            return bank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCorporateRepresentative() {
            return corporateRepresentative;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getEmail() {
            return email;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPhone() {
            return phone;
        }

        public String getTaxInformation() {
            return taxInformation;
        }

        /**
         * The setters cover every field, including the two int fields, so a company block can be
         * filled completely before it is handed to setUserCompany.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public void setCorporateRepresentative(String corporateRepresentative) {
            this.corporateRepresentative = corporateRepresentative;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRoleLevel(int roleLevel) {
            this.roleLevel = roleLevel;
        }

        public void setTaxInformation(String taxInformation) {
            this.taxInformation = taxInformation;
        }
}
}

/*
 * Collects the data of an upgrade request: callers set the target and current role levels, the
 * distributor, two order codes and an optional company application. The outer fields have setters
 * only, so this class is written, not read back; the nested UserCompanyApplyBean holds the
 * company's registration, bank, tax and contact details, mostly with both getter and setter.
 * Nothing is validated, so empty or null strings pass through unchanged.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class UpGradeBean implements Serializable {
    /**
     * destRoleLevel and roleLevel are separate ints; nothing here checks that one is higher than
     * the other.
     */
    private int destRoleLevel;
    private int distributorId;
    /**
     * The field name orderSouce is kept as spelled; since field names are the JSON keys, renaming
     * it would change the key.
     */
    private int orderSouce;
    private int orderType;
    private int roleLevel;
    /**
     * Null unless setUserCompanyApply is called; a caller that skips it leaves no company data in
     * the request.
     */
    private UserCompanyApplyBean userCompanyApply;

    public void setDestRoleLevel(int destRoleLevel) {
        this.destRoleLevel = destRoleLevel;
    }

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public void setOrderSouce(int orderSouce) {
        this.orderSouce = orderSouce;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setUserCompanyApply(UserCompanyApplyBean userCompanyApply) {
        this.userCompanyApply = userCompanyApply;
    }

    /**
     * Serializable on its own so the outer bean can still be serialized with it attached.
     */
    public static class UserCompanyApplyBean implements Serializable {
        private String address;
        private String bank;
        private String bankAccount;
        private String businessLicense;
        /**
         * companyEmail and email are two independent fields; setting one never fills the other.
         */
        private String companyEmail;
        private String companyName;
        private String corporateRepresentative;
        private String creditCode;
        private String industry;
        private String introduction;
        /**
         * orderId is a string here, while the outer ids such as distributorId are ints.
         */
        private String orderId;
        private String phone;
        private String taxInformation;
        /**
         * companyType and email have setters but no getters, so they can be set but not read back
         * through this class.
         */
        private int companyType;
        private String email;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getCompanyEmail() {
            return companyEmail;
        }

        public void setCompanyEmail(String companyEmail) {
            this.companyEmail = companyEmail;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCorporateRepresentative() {
            return corporateRepresentative;
        }

        public void setCorporateRepresentative(String corporateRepresentative) {
            this.corporateRepresentative = corporateRepresentative;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTaxInformation() {
            return taxInformation;
        }

        public void setTaxInformation(String taxInformation) {
            this.taxInformation = taxInformation;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}

/*
 * Carries a registration request: a nested company record, a mobile number with country code, a
 * registration level and an SMS code. Only userCompanyDTO can be read back; the other four
 * top-level fields have setters only. UserCompanyDTOBean holds the company's address, bank
 * details, name, type, representative, credit code, contact, image and tax data, all with getters
 * and setters, and is also extended by EnterpriseInformationConfirmBean and accepted by
 * DistributorBean.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class EnterpriseInformationConfirmMainBean implements Serializable {
    /**
     * Stays null until setUserCompanyDTO is called, so code reading it must handle null.
     */
    private UserCompanyDTOBean userCompanyDTO;
    /**
     * countryCode and mobile are set separately; this class does not combine or validate them.
     */
    private String countryCode;
    private String mobile;
    /**
     * registLevel is a primitive int, so a request that never calls setRegistLevel carries 0.
     */
    private int registLevel;
    /**
     * smsCode is stored as given; no format or length check happens here.
     */
    private String smsCode;

    public UserCompanyDTOBean getUserCompanyDTO() {
        return userCompanyDTO;
    }

    public void setUserCompanyDTO(UserCompanyDTOBean userCompanyDTO) {
        this.userCompanyDTO = userCompanyDTO;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    /**
     * Declared static so it can be created on its own without an outer instance, and so
     * EnterpriseInformationConfirmBean can extend it.
     */
    public static class UserCompanyDTOBean implements Serializable {
        private String address;
        private String bank;
        /**
         * bank and bankAccount are free strings with no check that both are present together.
         */
        private String bankAccount;
        private String companyName;
        /**
         * companyType is the only numeric field in the company record and reads 0 until set.
         */
        private int companyType;
        private String corporateRepresentative;
        /**
         * creditCode is stored as given, with no length or checksum validation in this class.
         */
        private String creditCode;
        private String email;
        /**
         * imageUrl is separate from the businessLicense field added by
         * EnterpriseInformationConfirmBean; the two are set independently.
         */
        private String imageUrl;
        private String industry;
        private String phone;
        private String remark;
        /**
         * taxInformation is a single free-text string rather than separate structured fields.
         */
        private String taxInformation;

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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getCompanyType() {
            return companyType;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTaxInformation() {
            return taxInformation;
        }

        public void setTaxInformation(String taxInformation) {
            this.taxInformation = taxInformation;
        }
    }
}

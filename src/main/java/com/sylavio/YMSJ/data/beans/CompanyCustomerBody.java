/*
 * Request body for a new company customer, filled through setters only; there are no getters.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 新增对公客户请求体（POST /api/app/customers/company）
 */
public class CompanyCustomerBody implements Serializable {
    /**
     * setUsreId is the only setter that writes userId, so a search for setUserId will not find it.
     */
    private int userId;
    private int distributorId;
    private String companyName;
    private String companyIndustry;
    private String contact;
    private String mobile;
    private int sex;
    /**
     * age is a String while sex is an int code. The int fields stay 0 and the strings stay null if
     * they are never set.
     */
    private String age;
    private String province;
    private String city;
    private String region;
    private String street;

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setUsreId(int userId) {
        this.userId = userId;
    }
}

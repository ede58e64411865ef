/*
 * A service station's name, contact phone and company name as plain read-write strings. The phone
 * is kept as text, so leading zeros and separators survive, and any unset field reads as null.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 服务站：名称、联系电话和公司名称
 */
public class StationBean implements Serializable {
    private String name;
    private String contactPhone;
    private String companyName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

}

/*
 * Read-only view of one address. Every field has a getter and none has a setter, so nothing in
 * this class writes them. id stays 0 and the strings stay null when the values are absent.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 默认收货地址（GET /api/app/address/default/{userId}）
 */
public class AddressBean implements Serializable {
    private int id;
    private String contact;
    private String mobile;
    private String province;
    private String city;
    private String region;
    private String street;

    public int getId() {
        return id;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getStreet() {
        return street;
    }
}

/*
 * Immutable event holding a name and a phone string, both fixed at construction; either is null if
 * null is passed.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 联系人选择事件：姓名和电话
 */
public class AddressMessEvent1 {
    private String name;
    private String phone;

    public AddressMessEvent1(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}

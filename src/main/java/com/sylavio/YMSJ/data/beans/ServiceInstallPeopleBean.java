/*
 * An installation service person with id, real name and phone as plain read-write properties. The
 * phone is a string, so leading zeros and symbols are kept.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 安装服务人员
 */
public class ServiceInstallPeopleBean {
    private int id;
    private String realName;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}

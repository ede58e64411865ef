/*
 * Holds details of a dealer and the station it belongs to. The station contact and company fields
 * have getters and setters, while the personal, role and company fields from roleName onward have
 * only getters, each declared next to its getter.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 经销商详情（所属服务站）
 */
public class DealerDetailBean implements Serializable {
    /**
     * These five station fields are the only ones in the class that callers can change through
     * setters.
     */
    private String stationContact;
    private String stationCompnay;
    private String stationCompnayAddress;
    private String stationCompnayContact;
    private String stationCompnayContactPhone;

    public String getStationContact() {
        return stationContact;
    }

    public void setStationContact(String stationContact) {
        this.stationContact = stationContact;
    }

    public String getStationCompnay() {
        return stationCompnay;
    }

    public void setStationCompnay(String stationCompnay) {
        this.stationCompnay = stationCompnay;
    }

    public String getStationCompnayAddress() {
        return stationCompnayAddress;
    }

    public void setStationCompnayAddress(String stationCompnayAddress) {
        this.stationCompnayAddress = stationCompnayAddress;
    }

    public String getStationCompnayContact() {
        return stationCompnayContact;
    }

    public void setStationCompnayContact(String stationCompnayContact) {
        this.stationCompnayContact = stationCompnayContact;
    }

    public String getStationCompnayContactPhone() {
        return stationCompnayContactPhone;
    }

    public void setStationCompnayContactPhone(String stationCompnayContactPhone) {
        this.stationCompnayContactPhone = stationCompnayContactPhone;
    }

    /**
     * roleName and roleLevel are stored separately; nothing in this class keeps the text and the
     * number consistent.
     */
    private String roleName;

    public String getRoleName() {
        return roleName;
    }

    private String realName;

    public String getRealName() {
        return realName;
    }

    /**
     * sex is an int with no setter, so it stays 0 when never assigned, and this class gives no
     * meaning to its values.
     */
    private int sex;

    public int getSex() {
        return sex;
    }

    private String phone;

    public String getPhone() {
        return phone;
    }

    /**
     * userId is a String here, so compare it with equals rather than ==.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    private String station;

    public String getStation() {
        return station;
    }

    /**
     * completeTime is kept as a raw string; this class does no date parsing or formatting.
     */
    private String completeTime;

    public String getCompleteTime() {
        return completeTime;
    }

    private int roleLevel;

    public int getRoleLevel() {
        return roleLevel;
    }

    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    private String industry;

    public String getIndustry() {
        return industry;
    }

    /**
     * terminal and sourceType are int codes with only getters; an unassigned one reads as 0.
     */
    private int terminal;

    public int getTerminal() {
        return terminal;
    }

    private int sourceType;

    public int getSourceType() {
        return sourceType;
    }
}

/*
 * Carries the user's identity, profile, role codes, location, permission flags and an optional
 * station company as plain fields with getters and setters. Unlike most beans in this package it
 * does not implement Serializable, so it cannot go through Java object serialization as it stands.
 * Nothing in the class derives or checks values, and any field never set reads as 0, false or
 * null.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * The logged-in user as the server sends it (login, register, account choice); saved as JSON under SP "UerInfoBean".
 */
public class RegisterBean {
    /**
     * Numeric user id; 0 when never set, and that cannot be told apart from a real id of 0.
     */
    private int id;
    private String userName;
    private String nickName;
    private String realName;
    private String mobile;
    private String headImg;
    /**
     * userType and agentLevel are int codes that this class never maps to roles; both default to
     * 0.
     */
    private int userType;
    private int agentLevel;
    /**
     * mid, distributorId and ambassadorId are separate ints with no link kept between them here;
     * each reads 0 when unset.
     */
    private int mid;
    private int distributorId;
    private int ambassadorId;
    /**
     * Plain boolean that reads false both when the value given was false and when it was never
     * set.
     */
    private boolean founder;
    private String province;
    private String city;
    private String region;
    /**
     * lang and lat are doubles stored without any range check, so an unset pair reads as 0.0, 0.0,
     * which looks like a real point.
     */
    private double lang;
    private double lat;
    /**
     * Birthday is a string kept in whatever format it was set in; nothing here parses it.
     */
    private String birthday;
    /**
     * Three independent permission flags, each false unless set; nothing combines them.
     */
    private boolean publicWaterPermission;
    private boolean homeWaterPermission;
    private boolean realThingPermission;
    private String agentCompanyName;
    /**
     * Null when no station company is set, so getStationCompanyBean().getName() needs a null check
     * first.
     */
    private StationCompanyBean stationCompanyBean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(int agentLevel) {
        this.agentLevel = agentLevel;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public int getAmbassadorId() {
        return ambassadorId;
    }

    public void setAmbassadorId(int ambassadorId) {
        this.ambassadorId = ambassadorId;
    }

    public boolean isFounder() {
        return founder;
    }

    public void setFounder(boolean founder) {
        this.founder = founder;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public double getLang() {
        return lang;
    }

    public void setLang(double lang) {
        this.lang = lang;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public boolean isPublicWaterPermission() {
        return publicWaterPermission;
    }

    public void setPublicWaterPermission(boolean publicWaterPermission) {
        this.publicWaterPermission = publicWaterPermission;
    }

    public boolean isHomeWaterPermission() {
        return homeWaterPermission;
    }

    public void setHomeWaterPermission(boolean homeWaterPermission) {
        this.homeWaterPermission = homeWaterPermission;
    }

    public boolean isRealThingPermission() {
        return realThingPermission;
    }

    public void setRealThingPermission(boolean realThingPermission) {
        this.realThingPermission = realThingPermission;
    }

    public String getAgentCompanyName() {
        return agentCompanyName;
    }

    public void setAgentCompanyName(String agentCompanyName) {
        this.agentCompanyName = agentCompanyName;
    }

    public StationCompanyBean getStationCompanyBean() {
        return stationCompanyBean;
    }

    public void setStationCompanyBean(StationCompanyBean stationCompanyBean) {
        this.stationCompanyBean = stationCompanyBean;
    }

    /**
     * Nested holder for just a company name; like the outer class it does not implement
     * Serializable.
     */
    public static class StationCompanyBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

/*
 * Holds one renewal record as plain fields, with a getter and a setter for each field and no logic
 * beyond storing and returning values. Identity, device, user, engineer and fee details sit side
 * by side with nothing linking or checking them, so any consistency between fields depends on
 * whoever fills the object. Unset reference fields read as null and unset numeric fields read as
 * 0.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 续费记录
 */

public class RenewalOfWaterMachineListBean {
    /**
     * Fee amounts use double, so decimal values such as 0.1 are held only approximately. No
     * rounding happens here, so any formatting for display or summing must be done by the caller.
     */
    private double amountFee;
    private  String  costName;
    private String createTime;
    /**
     * currentCostType is free text; no set of allowed values is enforced here.
     */
    private String currentCostType;
    /**
     * days, leaseRestDays, rechargeTimes and renewTimes are kept as String rather than numbers, so
     * callers must parse them and handle null or non-numeric text themselves.
     */
    private String days;
    private String deviceAddress;
    private String deviceModel;
    private String deviceUserName;
    private String deviceUserPhone;
    private String engineerName;
    private String engineerPhone;
    private String id;
    private String leaseRestDays;
    /**
     * money is independent of amountFee; setting one never changes the other.
     */
    private double money;
    private String rechargeTimes;
    private String renewTimes;
    /**
     * sn and snCode are separate fields with no link kept between them, so updating one leaves the
     * other as it was.
     */
    private String sn;
    private String snCode;
    /**
     * times is an int, unlike the String counts above, so an unset value reads as 0 and cannot be
     * told apart from a real zero.
     */
    private int times;
    private String waterUserName;
    private String waterUserPhone;

    public String getCurrentCostType() {
        return currentCostType;
    }

    public void setCurrentCostType(String currentCostType) {
        this.currentCostType = currentCostType;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getAmountFee() {
        return amountFee;
    }

    public void setAmountFee(double amountFee) {
        this.amountFee = amountFee;
    }

    public String getWaterUserName() {
        return waterUserName;
    }

    public void setWaterUserName(String waterUserName) {
        this.waterUserName = waterUserName;
    }

    public String getWaterUserPhone() {
        return waterUserPhone;
    }

    public void setWaterUserPhone(String waterUserPhone) {
        this.waterUserPhone = waterUserPhone;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public void setEngineerName(String engineerName) {
        this.engineerName = engineerName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getEngineerPhone() {
        return engineerPhone;
    }

    public void setEngineerPhone(String engineerPhone) {
        this.engineerPhone = engineerPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeviceUserName() {
        return deviceUserName;
    }

    public void setDeviceUserName(String deviceUserName) {
        this.deviceUserName = deviceUserName;
    }

    public String getDeviceUserPhone() {
        return deviceUserPhone;
    }

    public void setDeviceUserPhone(String deviceUserPhone) {
        this.deviceUserPhone = deviceUserPhone;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getLeaseRestDays() {
        return leaseRestDays;
    }

    public void setLeaseRestDays(String leaseRestDays) {
        this.leaseRestDays = leaseRestDays;
    }

    public String getRenewTimes() {
        return renewTimes;
    }

    public void setRenewTimes(String renewTimes) {
        this.renewTimes = renewTimes;
    }

    public String getRechargeTimes() {
        return rechargeTimes;
    }

    public void setRechargeTimes(String rechargeTimes) {
        this.rechargeTimes = rechargeTimes;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}

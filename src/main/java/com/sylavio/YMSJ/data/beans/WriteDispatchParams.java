/*
 * Collects a dispatch request: the addressee's name, phone and address split into province, city,
 * region and street, the service area split the same way, the engineer, the service time and its
 * limit, the orders concerned and a remark. Addressee and time fields have getters and setters;
 * engineerId, orderIds, remark and the service-area fields have setters only, so they are written
 * but never read back here.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class WriteDispatchParams implements Serializable {
    private String addresseeCity;
    private String addresseeName;
    private String addresseePhone;
    private String addresseeProvince;
    private String addresseeRegion;
    private String addresseeStreet;
    /**
     * dispatchType is a raw int with no meaning given in this class.
     */
    private int dispatchType;
    private String engineerName;
    /**
     * Both service times are plain strings; no format is checked or parsed here.
     */
    private String serviceTime;
    private String serviceTimeLimit;
    /**
     * engineerId and engineerName are set independently, so nothing here keeps them describing the
     * same engineer.
     */
    private int engineerId;
    /**
     * setOrderIds stores the caller's list itself; changing that list later changes the request.
     */
    private List<String> orderIds;
    private String remark;
    /**
     * The service area is kept apart from the addressee address, so the two may differ.
     */
    private String serviceCity;
    private String serviceProvince;
    private String serviceRegion;

    public String getAddresseeCity() {
        return addresseeCity;
    }

    public void setAddresseeCity(String addresseeCity) {
        this.addresseeCity = addresseeCity;
    }

    public String getAddresseeName() {
        return addresseeName;
    }

    public void setAddresseeName(String addresseeName) {
        this.addresseeName = addresseeName;
    }

    public String getAddresseePhone() {
        return addresseePhone;
    }

    public void setAddresseePhone(String addresseePhone) {
        this.addresseePhone = addresseePhone;
    }

    public String getAddresseeProvince() {
        return addresseeProvince;
    }

    public void setAddresseeProvince(String addresseeProvince) {
        this.addresseeProvince = addresseeProvince;
    }

    public String getAddresseeRegion() {
        return addresseeRegion;
    }

    public void setAddresseeRegion(String addresseeRegion) {
        this.addresseeRegion = addresseeRegion;
    }

    public String getAddresseeStreet() {
        return addresseeStreet;
    }

    public void setAddresseeStreet(String addresseeStreet) {
        this.addresseeStreet = addresseeStreet;
    }

    public int getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public void setEngineerName(String engineerName) {
        this.engineerName = engineerName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServiceTimeLimit() {
        return serviceTimeLimit;
    }

    public void setServiceTimeLimit(String serviceTimeLimit) {
        this.serviceTimeLimit = serviceTimeLimit;
    }

    public void setEngineerId(int engineerId) {
        this.engineerId = engineerId;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceCity(String serviceCity) {
        this.serviceCity = serviceCity;
    }

    public void setServiceProvince(String serviceProvince) {
        this.serviceProvince = serviceProvince;
    }

    public void setServiceRegion(String serviceRegion) {
        this.serviceRegion = serviceRegion;
    }
}

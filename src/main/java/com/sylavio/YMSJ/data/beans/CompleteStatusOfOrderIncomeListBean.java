/*
 * One row of an income or order list, carrying ids, names, order and payment details, money
 * amounts and vip user details. Each field is declared next to its getter. Only id, userId,
 * realName and showDate have setters, so the rest are only ever read through this class, while
 * showDate can be toggled after loading.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 子账号 / 收益列表项
 */
public class CompleteStatusOfOrderIncomeListBean implements Serializable {

    /**
     * id and userId are Strings here, not ints as in the address beans, so compare them with
     * equals rather than ==.
     */
    private String id;
    private String userId;
    private String realName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    private String costTypeName;

    public String getCostTypeName() {
        return costTypeName;
    }

    private String productFirstCategoryName;

    public String getProductFirstCategoryName() {
        return productFirstCategoryName;
    }

    private String waterUserName;

    public String getWaterUserName() {
        return waterUserName;
    }

    private String productCategoryName;

    public String getProductCategoryName() {
        return productCategoryName;
    }

    /**
     * costMoney, incomeMoney, money and vipUserMoney are doubles that read 0.0 when absent, while
     * amountFee is a String, so amounts arrive in two forms.
     */
    private double costMoney;

    public double getCostMoney() {
        return costMoney;
    }

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    private String productName;

    public String getProductName() {
        return productName;
    }

    /**
     * showDate defaults to false and has a setter, so it can be set row by row after the list is
     * loaded.
     */
    private boolean showDate;

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    private double incomeMoney;

    public double getIncomeMoney() {
        return incomeMoney;
    }

    private double money;

    public double getMoney() {
        return money;
    }

    /**
     * status and statusText are separate Strings, and this class neither checks nor maps either of
     * them.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    private String userName;

    public String getUserName() {
        return userName;
    }

    private String terminal;

    public String getTerminal() {
        return terminal;
    }

    /**
     * count is a String, not a number, so arithmetic on it needs Integer.parseInt or similar,
     * which throws NumberFormatException on null or non-numeric text.
     */
    private String count;

    public String getCount() {
        return count;
    }

    private String mainOrderId;

    public String getMainOrderId() {
        return mainOrderId;
    }

    private String tradeNo;

    public String getTradeNo() {
        return tradeNo;
    }

    private String orderCompleteTime;

    public String getOrderCompleteTime() {
        return orderCompleteTime;
    }

    private String vipNickName;

    public String getVipNickName() {
        return vipNickName;
    }

    private double vipUserMoney;

    public double getVipUserMoney() {
        return vipUserMoney;
    }

    private String vipUserId;

    public String getVipUserId() {
        return vipUserId;
    }

    private String vipHeadImg;

    public String getVipHeadImg() {
        return vipHeadImg;
    }

    private String addresseeName;

    public String getAddresseeName() {
        return addresseeName;
    }

    private String statusText;

    public String getStatusText() {
        return statusText;
    }

    private String addresseePhone;

    public String getAddresseePhone() {
        return addresseePhone;
    }

    private String deviceAddress;

    public String getDeviceAddress() {
        return deviceAddress;
    }

    private String sn;

    public String getSn() {
        return sn;
    }

    /**
     * payTime, like createTime and orderCompleteTime, is a String, so ordering by time needs
     * parsing first.
     */
    private String payTime;

    public String getPayTime() {
        return payTime;
    }

    private String renewId;

    public String getRenewId() {
        return renewId;
    }

    private String costName;

    public String getCostName() {
        return costName;
    }

    private String amountFee;

    public String getAmountFee() {
        return amountFee;
    }
}

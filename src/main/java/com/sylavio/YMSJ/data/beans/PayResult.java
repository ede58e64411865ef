/*
 * Serializable holder for payment data filled in one of two ways. Setters fill it with WeChat Pay
 * launch parameters, an Alipay order string, an order id, an amount, a state and a contract
 * signing URL. A second constructor instead copies resultStatus, result and memo out of an Alipay
 * result map. Both paths write into the same object, so an instance may have one group set and the
 * other left null or 0.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.Map;

/**
 * 支付相关接口返回的数据：微信支付的调起参数、支付宝的 orderStr、订单支付状态、合同签署地址；
 * 也用来解析支付宝 SDK 返回的结果（resultStatus、result、memo）。
 */
public class PayResult implements Serializable {
    private String id;
    private double orderAmountFee;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Named packageValue because package is a Java keyword and cannot be used as a field name.
     */
    private String packageValue;
    private String sign;
    private String orderStr;
    private String state;
    /**
     * success and state are kept as strings, so they carry whatever text was written, with no
     * boolean or numeric conversion.
     */
    private String success;
    private String url;
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Leaves every field at its default, ready to be filled through setters or by direct field
     * writes.
     */
    public PayResult() {
    }

    /**
     * 支付宝 PayTask.payV2 的返回结果
     */
    public PayResult(Map<String, String> rawResult) {
        // A null map yields an object whose three result fields stay null instead of throwing.
        if (rawResult == null) {
            return;
        }
        // Each key is looked up on its own. A missing key leaves that field null, and any other
        // keys in the map are ignored.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getOrderAmountFee() {
        return orderAmountFee;
    }

    public void setOrderAmountFee(double orderAmountFee) {
        this.orderAmountFee = orderAmountFee;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * orderId is separate from id; neither constructor sets it, so it remains null until
     * setOrderId is called.
     */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

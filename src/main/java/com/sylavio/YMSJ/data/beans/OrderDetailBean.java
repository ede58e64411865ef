/*
 * Serializable order detail. It holds a main order id, the order, product and logistics amounts,
 * contract and supply codes, flags for price difference and address change, a timeout, pay and
 * enterprise states, and the sub-order list. That list reuses the sub-order type nested in
 * MyOrderResponse. Every field has a plain getter and setter with no checks, so the amounts are
 * stored independently and never computed from one another.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情 / 订单配置
 */
public class OrderDetailBean implements Serializable {

    private String mainOrderId;
    /**
     * orderAmountFee is not derived from productAmountFee plus logisticsFee here; for example,
     * setting those two to 100.0 and 10.0 leaves orderAmountFee at 0 until it is set itself.
     */
    private double orderAmountFee;
    private double productAmountFee;
    private double logisticsFee;
    private int isDifference;
    private String contractNo;
    private String supplyCode;
    private boolean hasChangeAddress;
    private int orderTimeOut;
    /**
     * Shares its element type with MyOrderResponse, so any change to that nested class changes
     * what this list holds; it stays null until set.
     */
    private List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubList;

    public String getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public double getOrderAmountFee() {
        return orderAmountFee;
    }

    public void setOrderAmountFee(double orderAmountFee) {
        this.orderAmountFee = orderAmountFee;
    }

    public double getProductAmountFee() {
        return productAmountFee;
    }

    public void setProductAmountFee(double productAmountFee) {
        this.productAmountFee = productAmountFee;
    }

    public double getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(double logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public int getIsDifference() {
        return isDifference;
    }

    public void setIsDifference(int isDifference) {
        this.isDifference = isDifference;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getSupplyCode() {
        return supplyCode;
    }

    public void setSupplyCode(String supplyCode) {
        this.supplyCode = supplyCode;
    }

    public boolean isHasChangeAddress() {
        return hasChangeAddress;
    }

    public void setHasChangeAddress(boolean hasChangeAddress) {
        this.hasChangeAddress = hasChangeAddress;
    }

    public int getOrderTimeOut() {
        return orderTimeOut;
    }

    public void setOrderTimeOut(int orderTimeOut) {
        this.orderTimeOut = orderTimeOut;
    }

    public List<MyOrderResponse.ResultBean.OrderSubDTOListBean> getOrderSubList() {
        return orderSubList;
    }

    public void setOrderSubList(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubList) {
        this.orderSubList = orderSubList;
    }

    /**
     * payState and enterpriseState start at 0 when unset, so a stored 0 cannot be told apart from
     * a value that was never written.
     */
    private int payState;

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    private int enterpriseState;

    public int getEnterpriseState() {
        return enterpriseState;
    }

    public void setEnterpriseState(int enterpriseState) {
        this.enterpriseState = enterpriseState;
    }
}

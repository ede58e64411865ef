/*
 * Request for settling and placing an order. It carries codes, counts, totals, delivery address,
 * remark, contract number, product id, activity ids and the cart items to settle. Every field is a
 * plain read-write property with no checks. Nothing here recomputes totals from the item list, so
 * the caller sets both. Unlike the cart beans it is not Serializable.
 */
package com.sylavio.YMSJ.data.beans;

import java.util.List;

/**
 * 结算和下单的请求：订单的合计和要结算的商品（settleAccountsSuccessBeanList）
 */
public class SettleAccountsBean {
    /**
     * These four codes are ints with no values defined in this class; an unset one reads as 0.
     */
    private int terminal;
    private int type;
    private int subType;
    private int payTerminal;
    private int count;
    /**
     * Product and order totals are separate doubles; nothing here derives one from the other or
     * from the items.
     */
    private double productAmountFee;
    private double orderAmountFee;
    /**
     * The logistics fee is an int while the other amounts are doubles, so a fractional logistics
     * fee cannot be held.
     */
    private int logisticsFee;
    /**
     * Address id and type are primitive ints, so an unset address reads as 0 rather than null.
     */
    private int addressId;
    private int addressType;
    private String remark;
    private String contractNo;
    /**
     * Product id is a String here while ShopCartBean holds it as an Integer, so copying between
     * them needs conversion.
     */
    private String productId;
    /**
     * Both lists start null, so set them before adding entries.
     */
    private List<Integer> productActivityIdList;
    private List<SettleAccountsSuccessBean> settleAccountsSuccessBeanList;

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getPayTerminal() {
        return payTerminal;
    }

    public void setPayTerminal(int payTerminal) {
        this.payTerminal = payTerminal;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getProductAmountFee() {
        return productAmountFee;
    }

    public void setProductAmountFee(double productAmountFee) {
        this.productAmountFee = productAmountFee;
    }

    public double getOrderAmountFee() {
        return orderAmountFee;
    }

    public void setOrderAmountFee(double orderAmountFee) {
        this.orderAmountFee = orderAmountFee;
    }

    public int getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(int logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public List<Integer> getProductActivityIdList() {
        return productActivityIdList;
    }

    public void setProductActivityIdList(List<Integer> productActivityIdList) {
        this.productActivityIdList = productActivityIdList;
    }

    public List<SettleAccountsSuccessBean> getSettleAccountsSuccessBeanList() {
        return settleAccountsSuccessBeanList;
    }

    public void setSettleAccountsSuccessBeanList(List<SettleAccountsSuccessBean> settleAccountsSuccessBeanList) {
        this.settleAccountsSuccessBeanList = settleAccountsSuccessBeanList;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}

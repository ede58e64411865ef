/*
 * Holds the result of a settlement call: a status code, a success flag, two message fields, nested
 * PayResult, StationBean and SettleAccountsBean objects, and order amounts, identifiers and
 * scheduling values. Every member is a plain getter or setter, so no field is derived from another
 * and no combination is checked; for example, success can be true while status is nonzero.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 创建订单成功以后返回的数据类
 */

public class SettleAccountsSuccessBean  {

    /**
     * status defaults to 0 when never set, so a caller cannot tell an absent code from a real 0.
     */
    private int status;
    /**
     * errMsg and errorMsg are two distinct fields. A message set on one is not visible through the
     * other's getter, so readers may need to check both.
     */
    private String errMsg;
    private String errorMsg;
    private String saleType;
    private String productId;
    private String id;
    private boolean dialog;
    /**
     * Water unit prices are kept as String, so any arithmetic on them needs parsing first.
     */
    private String hotWaterUnitPrice;
    private String coldWaterUnitPrice;
    private PayResult data;
    private StationBean station;
    /**
     * addressId and engineerId are ints, while id and productId are Strings, so the identifiers
     * here do not share one type.
     */
    private int addressId;
    /**
     * The two fee amounts are doubles, and nothing ties orderAmountFee to productAmountFee, so the
     * totals are whatever was set.
     */
    private double productAmountFee;
    private double orderAmountFee;
    private String serviceTime;
    private String serviceTimeLimit;
    private int dispatchType;
    private int engineerId;
    /**
     * logisticsFee is a primitive int and reads 0 when unset, unlike openAccountFee below.
     */
    private int logisticsFee;
    private boolean success;
    private int count;
    private int terminal;
    /**
     * errorData holds a SettleAccountsBean, a different type from this class, and is null until
     * set.
     */
    private SettleAccountsBean errorData;

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * costId is declared among the methods but is an ordinary instance field like those above.
     */
    private String costId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDialog() {
        return dialog;
    }

    public void setDialog(boolean dialog) {
        this.dialog = dialog;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getHotWaterUnitPrice() {
        return hotWaterUnitPrice;
    }

    public void setHotWaterUnitPrice(String hotWaterUnitPrice) {
        this.hotWaterUnitPrice = hotWaterUnitPrice;
    }

    public String getColdWaterUnitPrice() {
        return coldWaterUnitPrice;
    }

    public void setColdWaterUnitPrice(String coldWaterUnitPrice) {
        this.coldWaterUnitPrice = coldWaterUnitPrice;
    }

    public PayResult getData() {
        return data;
    }

    public void setData(PayResult data) {
        this.data = data;
    }

    public StationBean getStation() {
        return station;
    }

    public void setStation(StationBean station) {
        this.station = station;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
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

    public int getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public int getEngineerId() {
        return engineerId;
    }

    public void setEngineerId(int engineerId) {
        this.engineerId = engineerId;
    }

    /**
     * openAccountFee is a boxed Integer, so it may be null. Assigning getOpenAccountFee() straight
     * to an int unboxes it and throws NullPointerException when the value was never set.
     */
    private Integer  openAccountFee ;

    public Integer getOpenAccountFee() {
        return openAccountFee;
    }

    public void setOpenAccountFee(Integer openAccountFee) {
        this.openAccountFee = openAccountFee;
    }

    public int getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(int logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public SettleAccountsBean getErrorData() {
        return errorData;
    }

    public void setErrorData(SettleAccountsBean errorData) {
        this.errorData = errorData;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }
}

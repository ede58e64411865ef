/*
 * Holds one page of orders, two levels deep. Each ResultBean is a main order with its amounts, an
 * address-change flag and a list of OrderSubDTOListBean entries. Each entry holds one line with
 * its product, prices, statuses, logistics, engineer, addressee and payment details. Every field
 * has both a getter and a setter, so the whole tree can be built or edited in memory. Nothing
 * validates or derives values; each setter stores its argument as given.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表（分页）
 */
public class MyOrderResponse implements Serializable {
    /**
     * pages and total are independent ints; nothing here keeps them consistent with the length of
     * result.
     */
    private int pages;
    private int total;
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    /**
     * Stores the value as given, so a zero or negative page count is accepted.
     */
    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this
     * response; it is null until set.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the given reference, not a copy, so later changes to the caller's list show up here.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }


    public static class ResultBean implements Serializable {
        /**
         * Each sub entry has its own mainOrderId field, and setMainOrderId here does not update
         * those copies.
         */
        private String mainOrderId;
        /**
         * Amounts are doubles, so arithmetic uses binary floating point: adding 0.1 and 0.2 yields
         * 0.30000000000000004. orderAmountFee and productAmountFee are stored values, and neither
         * is computed from the sub entries' prices and counts.
         */
        private double orderAmountFee;
        private double productAmountFee;
        /**
         * A primitive boolean, so an unset flag reads as false.
         */
        private boolean hasChangeAddress;
        private List<OrderSubDTOListBean> orderSubDTOList;

        public String getMainOrderId() {
            return mainOrderId;
        }

        public void setMainOrderId(String mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public double getOrderAmountFee() {
            return orderAmountFee;
        }

        /**
         * Sets only the stored total; the sub entries' fees are not adjusted to match.
         */
        public void setOrderAmountFee(double orderAmountFee) {
            this.orderAmountFee = orderAmountFee;
        }

        public double getProductAmountFee() {
            return productAmountFee;
        }

        /**
         * Like setOrderAmountFee, this changes only this field.
         */
        public void setProductAmountFee(double productAmountFee) {
            this.productAmountFee = productAmountFee;
        }

        public boolean isHasChangeAddress() {
            return hasChangeAddress;
        }

        /**
         * A plain flag; setting it changes no addressee field on the sub entries.
         */
        public void setHasChangeAddress(boolean hasChangeAddress) {
            this.hasChangeAddress = hasChangeAddress;
        }

        /**
         * Returns the live list, as getResult does, and it is null until set.
         */
        public List<OrderSubDTOListBean> getOrderSubDTOList() {
            return orderSubDTOList;
        }

        /**
         * Keeps the given list reference; a null argument leaves the order with no entries list at
         * all.
         */
        public void setOrderSubDTOList(List<OrderSubDTOListBean> orderSubDTOList) {
            this.orderSubDTOList = orderSubDTOList;
        }


        /**
         * Holds one line of a main order. Many of its codes are ints and some descriptions are
         * Strings, and none of them is interpreted here.
         */
        public static class OrderSubDTOListBean implements Serializable {
            /**
             * id, mainOrderId and afterSalesOrderId are free Strings; no check ties mainOrderId to
             * the enclosing ResultBean.
             */
            private String id;
            private String mainOrderId;
            private String afterSalesOrderId;
            private int bindUp;
            /**
             * checked is a plain boolean, false by default, with a setter, so it can be toggled in
             * memory without touching any other field.
             */
            private boolean checked;
            private String productName;
            private String productImg;
            private int productType;
            /**
             * productPrice, origPrice and fee are three stored doubles, and none is derived from
             * the others or from count; for example, count 2 at productPrice 9.5 does not set fee
             * to 19.0.
             */
            private double productPrice;
            private double origPrice;
            private double fee;
            private int count;
            private String costName;
            private String saleType;
            /**
             * activityType, hasPurchase, transportType, detailStatus, masterAuditStatus,
             * workStatus, payStatus, payType and terminal are ints that read 0 when unset, so 0
             * cannot be told apart from a missing value.
             */
            private int activityType;
            private int hasPurchase;
            private int transportType;
            private int detailStatus;
            private int masterAuditStatus;
            private int workStatus;
            private int payStatus;
            private int payType;
            private int terminal;
            private String supplyCode;
            private String refer;
            private String logisticsNo;
            /**
             * Time values are kept as Strings in whatever form they arrive, and nothing parses
             * them, so ordering or comparing them needs parsing first.
             */
            private String deliveryTime;
            private String createTime;
            private String flagTime;
            private String completeTime;
            private String serviceTime;
            private String cancelTime;
            private String cancelReason;
            private String engineerName;
            private String engineerPhone;
            /**
             * The water unit prices are doubles and round in the same floating-point way as the
             * other amounts.
             */
            private double coldWaterUnitPrice;
            private double hotWaterUnitPrice;
            /**
             * Addressee name, phone and location parts are held on each line separately from
             * addressId, and nothing here keeps them in step with it.
             */
            private String addressId;
            private String addresseeName;
            private String addresseePhone;
            private String addresseeProvince;
            private String addresseeCity;
            private String addresseeRegion;
            private String addresseeStreet;
            /**
             * payTerminal is a separate int from terminal; setting one leaves the other as it was.
             */
            private int payTerminal;
            private String remark;
            /**
             * isDifference is an int read through getIsDifference(), so tests on it compare
             * numbers, not booleans.
             */
            private int isDifference;
            /**
             * pay is a boolean distinct from payStatus; nothing keeps the two consistent.
             */
            private boolean pay;
            /**
             * detailStatusDescribe is text stored independently of the int detailStatus; setting
             * one does not change the other.
             */
            private String detailStatusDescribe;
            /**
             * payAuditFailureReason and cancelReason are plain Strings, null when unset.
             */
            private String payAuditFailureReason;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMainOrderId() {
                return mainOrderId;
            }

            public void setMainOrderId(String mainOrderId) {
                this.mainOrderId = mainOrderId;
            }

            public String getAfterSalesOrderId() {
                return afterSalesOrderId;
            }

            public void setAfterSalesOrderId(String afterSalesOrderId) {
                this.afterSalesOrderId = afterSalesOrderId;
            }

            public int getBindUp() {
                return bindUp;
            }

            public void setBindUp(int bindUp) {
                this.bindUp = bindUp;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Toggles only this entry; the parent order and sibling entries are unaffected.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
            }

            public double getOrigPrice() {
                return origPrice;
            }

            /**
             * origPrice is stored beside productPrice, and the difference between them is not
             * computed here, so 12.0 and 9.5 give no stored 2.5.
             */
            public void setOrigPrice(double origPrice) {
                this.origPrice = origPrice;
            }

            public double getFee() {
                return fee;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }

            public int getCount() {
                return count;
            }

            /**
             * Stores any int without a check, including 0 or a negative number.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public String getCostName() {
                return costName;
            }

            public void setCostName(String costName) {
                this.costName = costName;
            }

            public String getSaleType() {
                return saleType;
            }

            public void setSaleType(String saleType) {
                this.saleType = saleType;
            }

            public int getActivityType() {
                return activityType;
            }

            public void setActivityType(int activityType) {
                this.activityType = activityType;
            }

            public int getHasPurchase() {
                return hasPurchase;
            }

            public void setHasPurchase(int hasPurchase) {
                this.hasPurchase = hasPurchase;
            }

            public int getTransportType() {
                return transportType;
            }

            public void setTransportType(int transportType) {
                this.transportType = transportType;
            }

            public int getDetailStatus() {
                return detailStatus;
            }

            /**
             * Updates only the numeric code; detailStatusDescribe keeps its old text until it is
             * set separately.
             */
            public void setDetailStatus(int detailStatus) {
                this.detailStatus = detailStatus;
            }

            public int getMasterAuditStatus() {
                return masterAuditStatus;
            }

            public void setMasterAuditStatus(int masterAuditStatus) {
                this.masterAuditStatus = masterAuditStatus;
            }

            public int getWorkStatus() {
                return workStatus;
            }

            public void setWorkStatus(int workStatus) {
                this.workStatus = workStatus;
            }

            public int getPayStatus() {
                return payStatus;
            }

            /**
             * Changing payStatus here leaves pay untouched, so code that relies on both sets each
             * one.
             */
            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public int getTerminal() {
                return terminal;
            }

            public void setTerminal(int terminal) {
                this.terminal = terminal;
            }

            public String getSupplyCode() {
                return supplyCode;
            }

            public void setSupplyCode(String supplyCode) {
                this.supplyCode = supplyCode;
            }

            public String getRefer() {
                return refer;
            }

            public void setRefer(String refer) {
                this.refer = refer;
            }

            public String getLogisticsNo() {
                return logisticsNo;
            }

            public void setLogisticsNo(String logisticsNo) {
                this.logisticsNo = logisticsNo;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getFlagTime() {
                return flagTime;
            }

            public void setFlagTime(String flagTime) {
                this.flagTime = flagTime;
            }

            public String getCompleteTime() {
                return completeTime;
            }

            public void setCompleteTime(String completeTime) {
                this.completeTime = completeTime;
            }

            public String getServiceTime() {
                return serviceTime;
            }

            public void setServiceTime(String serviceTime) {
                this.serviceTime = serviceTime;
            }

            public String getCancelTime() {
                return cancelTime;
            }

            public void setCancelTime(String cancelTime) {
                this.cancelTime = cancelTime;
            }

            public String getCancelReason() {
                return cancelReason;
            }

            public void setCancelReason(String cancelReason) {
                this.cancelReason = cancelReason;
            }

            public String getEngineerName() {
                return engineerName;
            }

            public void setEngineerName(String engineerName) {
                this.engineerName = engineerName;
            }

            public String getEngineerPhone() {
                return engineerPhone;
            }

            public void setEngineerPhone(String engineerPhone) {
                this.engineerPhone = engineerPhone;
            }

            public double getColdWaterUnitPrice() {
                return coldWaterUnitPrice;
            }

            public void setColdWaterUnitPrice(double coldWaterUnitPrice) {
                this.coldWaterUnitPrice = coldWaterUnitPrice;
            }

            public double getHotWaterUnitPrice() {
                return hotWaterUnitPrice;
            }

            public void setHotWaterUnitPrice(double hotWaterUnitPrice) {
                this.hotWaterUnitPrice = hotWaterUnitPrice;
            }

            public String getAddressId() {
                return addressId;
            }

            public void setAddressId(String addressId) {
                this.addressId = addressId;
            }

            /**
             * Returns null for any addressee part never set; none of these getters substitutes an
             * empty string.
             */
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

            public String getAddresseeCity() {
                return addresseeCity;
            }

            public void setAddresseeCity(String addresseeCity) {
                this.addresseeCity = addresseeCity;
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

            public int getPayTerminal() {
                return payTerminal;
            }

            public void setPayTerminal(int payTerminal) {
                this.payTerminal = payTerminal;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getIsDifference() {
                return isDifference;
            }

            public void setIsDifference(int isDifference) {
                this.isDifference = isDifference;
            }

            /**
             * Reads pay as stored; it is not derived from payStatus or payType.
             */
            public boolean isPay() {
                return pay;
            }

            public void setPay(boolean pay) {
                this.pay = pay;
            }

            public String getDetailStatusDescribe() {
                return detailStatusDescribe;
            }

            public void setDetailStatusDescribe(String detailStatusDescribe) {
                this.detailStatusDescribe = detailStatusDescribe;
            }

            public String getPayAuditFailureReason() {
                return payAuditFailureReason;
            }

            /**
             * Like the other setters, this stores the argument as given, and null is allowed.
             */
            public void setPayAuditFailureReason(String payAuditFailureReason) {
                this.payAuditFailureReason = payAuditFailureReason;
            }

        }
    }
}

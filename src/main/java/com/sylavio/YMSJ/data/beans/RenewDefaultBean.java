/*
 * Groups two lists of rows as plain data, each row type nested here with only getters and setters.
 * Both lists are null until set, and the getters hand back the stored references, so edits through
 * them change this object's contents.
 */
package com.sylavio.YMSJ.data.beans;

import java.util.List;

public class RenewDefaultBean {
    /**
     * deviceRenewPropList : [{"renewStatusName":"string","renewNum":0,"renewProp":"string"}]
     * renewSaleList : [{"completeTime":"string","increaseNum":0}]
     */

    private List<DeviceRenewPropListBean> deviceRenewPropList;
    /**
     * Null until set, like deviceRenewPropList; guard before iterating.
     */
    private List<RenewSaleListBean> renewSaleList;

    public List<RenewSaleListBean> getRenewSaleList() {
        return renewSaleList;
    }

    public void setRenewSaleList(List<RenewSaleListBean> renewSaleList) {
        this.renewSaleList = renewSaleList;
    }

    public List<DeviceRenewPropListBean> getDeviceRenewPropList() {
        return deviceRenewPropList;
    }

    public void setDeviceRenewPropList(List<DeviceRenewPropListBean> deviceRenewPropList) {
        this.deviceRenewPropList = deviceRenewPropList;
    }

    /**
     * Pairs an int count with two Strings; renewProp is kept as text, so any numeric use needs
     * parsing by the caller.
     */
    public static class DeviceRenewPropListBean {
        /**
         * renewStatusName : string
         * renewNum : 0
         * renewProp : string
         */

        private String renewStatusName;
        /**
         * Primitive int, 0 when unset.
         */
        private int renewNum;
        private String renewProp;

        public String getRenewStatusName() {
            return renewStatusName;
        }

        public void setRenewStatusName(String renewStatusName) {
            this.renewStatusName = renewStatusName;
        }

        public int getRenewNum() {
            return renewNum;
        }

        public void setRenewNum(int renewNum) {
            this.renewNum = renewNum;
        }

        public String getRenewProp() {
            return renewProp;
        }

        public void setRenewProp(String renewProp) {
            this.renewProp = renewProp;
        }
    }

    /**
     * Holds a double saleAmount beside the two fields in the sample block; as a double it carries
     * binary floating-point rounding.
     */
    public static class RenewSaleListBean {
        /**
         * completeTime : string
         * increaseNum : 0
         */
        private double saleAmount;
        /**
         * Unparsed String; no date format is checked.
         */
        private String completeTime;
        private int increaseNum;

        public double getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(double saleAmount) {
            this.saleAmount = saleAmount;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public int getIncreaseNum() {
            return increaseNum;
        }

        public void setIncreaseNum(int increaseNum) {
            this.increaseNum = increaseNum;
        }
    }
}

/*
 * Holds one page of home devices: pages and total describe the paging, and result lists ResultBean
 * rows with owner and distributor contacts, location, model, service dates, fault strings and
 * water-quality values. Every field is read-only except outOfDate, which has a setter and can be
 * changed after loading.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class MyHomeDevicesListBean implements Serializable {
    private int pages;
    private List<ResultBean> result;
    private int total;

    public int getPages() {
        return pages;
    }

    /**
     * Null until set, so check it before iterating; an empty page and a missing list are different
     * values.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public static class ResultBean implements Serializable {
        private String address;
        private String afterSaleServiceEndDay;
        private String afterSaleServiceStartDay;
        /**
         * balanceTooLow is an Integer and online a Boolean, so both can be null, and an unboxing
         * use such as if (row.isOnline()) throws NullPointerException when the value is missing.
         */
        private Integer balanceTooLow;
        private String city;
        private String deviceUserName;
        private String deviceUserPhone;
        private String distributorName;
        private String distributorPhone;
        private String heatingFaultStatus;
        private String id;
        private String leaseRestDays;
        private String mode;
        private String model;
        private String province;
        /**
         * purifiedTds is an int here, so a missing value reads as 0, whereas the home detail bean
         * keeps it as a nullable Integer.
         */
        private int purifiedTds;
        private String region;
        private String snCode;
        private int tdsGoodValue;
        private int tdsNotBadValue;
        private String waterMakingFaultStatus;
        private Boolean online;
        /**
         * outOfDate is a primitive that defaults to false; setOutOfDate changes only this
         * in-memory row.
         */
        private boolean outOfDate;

        public String getAddress() {
            return address;
        }

        public String getAfterSaleServiceEndDay() {
            return afterSaleServiceEndDay;
        }

        public String getAfterSaleServiceStartDay() {
            return afterSaleServiceStartDay;
        }

        public Integer getBalanceTooLow() {
            return balanceTooLow;
        }

        public String getCity() {
            return city;
        }

        public String getDeviceUserName() {
            return deviceUserName;
        }

        public String getDeviceUserPhone() {
            return deviceUserPhone;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public String getDistributorPhone() {
            return distributorPhone;
        }

        public String getHeatingFaultStatus() {
            return heatingFaultStatus;
        }

        public String getId() {
            return id;
        }

        public String getLeaseRestDays() {
            return leaseRestDays;
        }

        public String getMode() {
            return mode;
        }

        public String getModel() {
            return model;
        }

        public String getProvince() {
            return province;
        }

        public int getPurifiedTds() {
            return purifiedTds;
        }

        public String getRegion() {
            return region;
        }

        public String getSnCode() {
            return snCode;
        }

        public int getTdsGoodValue() {
            return tdsGoodValue;
        }

        public int getTdsNotBadValue() {
            return tdsNotBadValue;
        }

        public String getWaterMakingFaultStatus() {
            return waterMakingFaultStatus;
        }

        /**
         * Returns the boxed Boolean as is; Boolean.TRUE.equals(row.isOnline()) reads a null as
         * false without throwing.
         */
        public Boolean isOnline() {
            return online;
        }

        public boolean isOutOfDate() {
            return outOfDate;
        }

        public void setOutOfDate(boolean outOfDate) {
            this.outOfDate = outOfDate;
        }
    }
}

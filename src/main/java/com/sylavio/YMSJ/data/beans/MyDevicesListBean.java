/*
 * Holds one page of device rows: pages and total describe the paging, and result lists ResultBean
 * entries with address, location, status, model, money, cost name and a balanceTooLow flag. Only
 * getters exist, so the data is read-only once reflection or Java deserialization has filled it.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class MyDevicesListBean implements Serializable {
    private int pages;
    /**
     * result is null, not an empty list, until it is set, so iterate only after a null check.
     */
    private List<ResultBean> result;
    private int total;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public static class ResultBean implements Serializable {
        private String address;
        /**
         * balanceTooLow is an int, not a boolean, so an unset value reads as 0 and any other value
         * has to be compared as a number.
         */
        private int balanceTooLow;
        private String city;
        private String connectionStr;
        private String deviceModel;
        private String deviceStatus;
        private String id;
        private double money;
        private String province;
        private String region;
        private String sn;
        private String tds;
        private String costName;

        public String getAddress() {
            return address;
        }

        public int getBalanceTooLow() {
            return balanceTooLow;
        }

        public String getCity() {
            return city;
        }

        public String getConnectionStr() {
            return connectionStr;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public String getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }

        public String getSn() {
            return sn;
        }

        public String getTds() {
            return tds;
        }

        public String getCostName() {
            return costName;
        }
}
}

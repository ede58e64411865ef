/*
 * Serializable, read-only paged list of device records, where pages, total and result describe the
 * page. Each ResultBean row groups a device (id, model, SN code, lock status text) with its user
 * and location, the distributor, the engineer and a station name. Each row also holds lease,
 * after-sale service and dispatch dates as strings. Apart from outOfDate, nothing in the class
 * exposes a setter, so the data is filled by writing fields directly and is otherwise only read.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class NewHomeAgentBean implements Serializable {
    /**
     * No setters exist for pages, result or total, so code outside this class cannot change a
     * page; a fresh instance leaves them at 0, null and 0.
     */
    private int pages;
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

    /**
     * Every field except outOfDate is read-only from outside. Dates such as leaseStartDay and
     * afterSaleServiceEndDay stay as raw strings, with no parsing or comparison.
     */
    public static class ResultBean implements Serializable {
        private String address;
        private String afterSaleServiceEndDay;
        private String afterSaleServiceStartDay;
        private String city;
        private String deviceId;
        private String deviceModel;
        private String deviceUserName;
        private String deviceUserPhone;
        private String dispatchTime;
        private String distributorName;
        private String distributorPhone;
        private String engineerName;
        private String engineerPhone;
        private String leaseEndDay;
        private String leaseStartDay;
        private String lockStatusText;
        private String mainOrderId;
        /**
         * mode and model are separate fields from deviceModel, and each getter returns its own
         * field exactly as stored.
         */
        private String mode;
        private String model;
        private String orderId;
        private String province;
        private String region;
        private String snCode;
        private String stationName;
        private String workOrderId;
        /**
         * The only writable field, defaulting to false. A caller sets it per row, and it is not
         * derived here from the lease or service dates.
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

        public String getCity() {
            return city;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getDeviceUserName() {
            return deviceUserName;
        }

        public String getDeviceUserPhone() {
            return deviceUserPhone;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public String getDistributorPhone() {
            return distributorPhone;
        }

        public String getEngineerName() {
            return engineerName;
        }

        public String getEngineerPhone() {
            return engineerPhone;
        }

        public String getLeaseEndDay() {
            return leaseEndDay;
        }

        public String getLeaseStartDay() {
            return leaseStartDay;
        }

        public String getLockStatusText() {
            return lockStatusText;
        }

        public String getMainOrderId() {
            return mainOrderId;
        }

        public String getMode() {
            return mode;
        }

        public String getModel() {
            return model;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }

        public String getSnCode() {
            return snCode;
        }

        public String getStationName() {
            return stationName;
        }

        public String getWorkOrderId() {
            return workOrderId;
        }

        public boolean isOutOfDate() {
            return outOfDate;
        }

        public void setOutOfDate(boolean outOfDate) {
            this.outOfDate = outOfDate;
        }
    }
}

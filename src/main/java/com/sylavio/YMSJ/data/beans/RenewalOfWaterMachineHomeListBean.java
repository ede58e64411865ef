/*
 * Holds a list of water machine renewal entries with their total but no page count. Each entry
 * carries device, user, engineer and fee details. The class has getters only, so nothing in it
 * sets the fields, and unset ones keep the Java defaults of null, 0 or 0.0.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class RenewalOfWaterMachineHomeListBean implements Serializable {
    private List<ResultBean> result;
    private int total;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public static class ResultBean implements Serializable {
        /**
         * Stored as a double, so adding fees from several entries can show binary rounding, for
         * example 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double amountFee;
        private String costName;
        private String createTime;
        private String deviceAddress;
        private String deviceModel;
        private String engineerName;
        private String engineerPhone;
        /**
         * The id is a primitive int, so a missing id reads as 0 rather than null.
         */
        private int id;
        private String snCode;
        private String waterUserName;
        private String waterUserPhone;

        public double getAmountFee() {
            return amountFee;
        }

        public String getCostName() {
            return costName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceAddress() {
            return deviceAddress;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getEngineerName() {
            return engineerName;
        }

        public String getEngineerPhone() {
            return engineerPhone;
        }

        public int getId() {
            return id;
        }

        public String getSnCode() {
            return snCode;
        }

        public String getWaterUserName() {
            return waterUserName;
        }

        public String getWaterUserPhone() {
            return waterUserPhone;
        }
    }
}

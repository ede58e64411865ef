/*
 * Read-only page of records: pages and total sit beside a list of ResultBean entries. Each entry
 * has an amount, names, a waterPlaceName and int codes for pay status, pay type and terminal.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class LeaseRechargeRecordListBean implements Serializable {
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

    public static class ResultBean implements Serializable {
        /**
         * amountFee is a double while rentalFee in LeaseRechargePackageBean is a String, so
         * comparing the two needs parsing first.
         */
        private double amountFee;
        private String costName;
        private String createTime;
        /**
         * id is an int here but a String in LeaseRechargePackageBean, so ids from the two classes
         * cannot be matched without conversion.
         */
        private int id;
        private int payStatus;
        private int payType;
        private String reason;
        private String snCode;
        private int terminal;
        private String waterPlaceName;

        public double getAmountFee() {
            return amountFee;
        }

        public String getCostName() {
            return costName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getPayType() {
            return payType;
        }

        public String getReason() {
            return reason;
        }

        public String getSnCode() {
            return snCode;
        }

        public int getTerminal() {
            return terminal;
        }

        public String getWaterPlaceName() {
            return waterPlaceName;
        }
    }
}

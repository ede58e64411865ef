/*
 * Holds one page of renewal records with a page count, a total and a result list; each entry gives
 * the cost type, pay status and pay type names, a failure reason, amount, renew id, time and renew
 * type name, all through getters only.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class RenewRecordListBean implements Serializable {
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
        private String costTypeName;
        /**
         * Reads null when never set, so display code must guard against null before showing it.
         */
        private String failReason;
        private String payStatusName;
        private String payTypeName;
        private double renewAmount;
        /**
         * renewId is an int here, while RenewInvoiceOrderList keeps renewId as a String, so
         * matching records between the two needs a conversion.
         */
        private int renewId;
        private String renewTime;
        private String renewTypeName;

        public String getCostTypeName() {
            return costTypeName;
        }

        public String getFailReason() {
            return failReason;
        }

        public String getPayStatusName() {
            return payStatusName;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public double getRenewAmount() {
            return renewAmount;
        }

        public int getRenewId() {
            return renewId;
        }

        public String getRenewTime() {
            return renewTime;
        }

        public String getRenewTypeName() {
            return renewTypeName;
        }
    }
}

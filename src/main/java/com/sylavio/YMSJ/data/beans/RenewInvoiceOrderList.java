/*
 * Holds one page of renewal payment entries for invoicing: a page count, a total and a result
 * list. Each entry carries read-only cost, payment, renewal and snCode details plus a check flag,
 * the only field with a setter, so check is the one value callers can change after an entry is
 * filled.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class RenewInvoiceOrderList implements Serializable {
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
        private String costName;
        private String costTypeName;
        private String id;
        private String payTime;
        private int payType;
        private String payTypeName;
        private String renewId;
        private String snCode;
        /**
         * Starts false on each entry; setting it changes only this object, not other entries in
         * the list.
         */
        private boolean check;
        /**
         * amountFee and fee are separate doubles with no relation enforced here; summing fees
         * across checked entries as doubles can give results like 0.30000000000000004 for 0.1 +
         * 0.2.
         */
        private double amountFee;
        private double fee;

        public String getCostName() {
            return costName;
        }

        public String getCostTypeName() {
            return costTypeName;
        }

        public String getId() {
            return id;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getRenewId() {
            return renewId;
        }

        public String getSnCode() {
            return snCode;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public double getAmountFee() {
            return amountFee;
        }

        public double getFee() {
            return fee;
        }
}
}

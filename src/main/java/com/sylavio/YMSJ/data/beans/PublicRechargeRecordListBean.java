/*
 * Holds one page of recharge history: a page count, a total, and a result list whose entries give
 * pay time, pay type code, recharge amount and order id. Only getters exist, so the class never
 * sets these fields itself; a fresh instance reads 0 and null, and the result list must be
 * null-checked before iterating.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class PublicRechargeRecordListBean implements Serializable {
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
        private String payTime;
        private int payType;
        private double rechargeMoney;
        private String rechargeOrderId;

        public String getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public double getRechargeMoney() {
            return rechargeMoney;
        }

        public String getRechargeOrderId() {
            return rechargeOrderId;
        }
    }
}

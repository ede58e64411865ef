/*
 * Holds one page of refund history: a page count, a total, and a result list whose entries give
 * creation time, refund amount, refund order number and an int status code. Only getters exist, so
 * the class never sets these fields itself; unset fields read 0 or null, and the status code is
 * not interpreted here.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class PublicRefundRecordListBean implements Serializable {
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
        private String createTime;
        private double refundMoney;
        private String refundOrderNo;
        private int refundStatus;

        public String getCreateTime() {
            return createTime;
        }

        public double getRefundMoney() {
            return refundMoney;
        }

        public String getRefundOrderNo() {
            return refundOrderNo;
        }

        public int getRefundStatus() {
            return refundStatus;
        }
    }
}

/*
 * Describes a page of device consumption records: botOrderList holds the paging data (pages,
 * total) and a result list of orders, and totalAmount sits beside it. Each ResultBean order
 * carries a fee, an order number, an integer order type and a pay time string.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class DeviceConsumeRecordListBean implements Serializable {
    private BotOrderListBean botOrderList;
    /**
     * Nothing here sums the fees; totalAmount is taken as given and need not equal the sum of one
     * page's fees.
     */
    private double totalAmount;

    public BotOrderListBean getBotOrderList() {
        return botOrderList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public static class BotOrderListBean implements Serializable {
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
             * fee and totalAmount are doubles, so adding them can show binary rounding, e.g. 0.1 +
             * 0.2 gives 0.30000000000000004.
             */
            private double fee;
            private String orderNo;
            private int orderType;
            private String payTime;

            public double getFee() {
                return fee;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getPayTime() {
                return payTime;
            }
        }
    }
}

/*
 * Serializable, paged list of orders for invoicing. Each ResultBean is a main order with
 * addressee, fee, pay and create times, a payment order id, an SN code, a type, and its sub-orders
 * as OrderSubListBean entries. Both the row and each sub-order carry a check flag, the only field
 * with a setter at either level. A caller can therefore mark rows and sub-orders independently
 * while everything else stays as received.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class NewInvoiceOrderList implements Serializable {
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
        private String addresseeName;
        private String addresseePhone;
        private String createTime;
        private double fee;
        /**
         * mainOrderId and paymentOrderId are ints here, so these fields can only hold ids within
         * the int range.
         */
        private int mainOrderId;
        private List<OrderSubListBean> orderSubList;
        private String payTime;
        private int paymentOrderId;
        private List<String> saleServiceOrderList;
        private String snCode;
        private int type;
        /**
         * Defaults to false. Setting it does not touch the check flags of the entries in
         * orderSubList, so the two levels change only when each is set.
         */
        private boolean check;

        public String getAddresseeName() {
            return addresseeName;
        }

        public String getAddresseePhone() {
            return addresseePhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getFee() {
            return fee;
        }

        public int getMainOrderId() {
            return mainOrderId;
        }

        public List<OrderSubListBean> getOrderSubList() {
            return orderSubList;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPaymentOrderId() {
            return paymentOrderId;
        }

        public List<String> getSaleServiceOrderList() {
            return saleServiceOrderList;
        }

        public String getSnCode() {
            return snCode;
        }

        public int getType() {
            return type;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class OrderSubListBean implements Serializable {
            private String costName;
            private int count;
            private double fee;
            private String productImg;
            private String productName;
            private String statusText;
            private String subOrderId;
            /**
             * Separate from the parent row's check flag. fee and count here are stored as given
             * and are not multiplied or summed into the parent's fee.
             */
            private boolean check;

            public String getCostName() {
                return costName;
            }

            public int getCount() {
                return count;
            }

            public double getFee() {
                return fee;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getProductName() {
                return productName;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getSubOrderId() {
                return subOrderId;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}

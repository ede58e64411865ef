/*
 * Holds one page of dispatch entries: pages and total describe the paging and result holds the
 * entries. Each ResultBean carries addressee details, fee, ids, product info, status and creation
 * time read through getters, plus a check flag that is the only field with a setter.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class DispatchlistBean implements Serializable {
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
        /**
         * fee is a double, so totals built from several entries can show binary rounding.
         */
        private double fee;
        /**
         * id is a String while mainOrderId is an int, so the two identifiers cannot be compared
         * directly.
         */
        private String id;
        private int mainOrderId;
        private String productImg;
        private String productName;
        private int productType;
        /**
         * status and productType are int codes with only getters; unassigned ones read as 0.
         */
        private int status;
        /**
         * check is a primitive boolean defaulting to false, and its setter lets code change it
         * locally without touching the other fields.
         */
        private boolean check;
        private String productModel;
        private String createTime;

        public String getAddresseeName() {
            return addresseeName;
        }

        public String getAddresseePhone() {
            return addresseePhone;
        }

        public double getFee() {
            return fee;
        }

        public String getId() {
            return id;
        }

        public int getMainOrderId() {
            return mainOrderId;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public int getStatus() {
            return status;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getProductModel() {
            return productModel;
        }

        public String getCreateTime() {
            return createTime;
        }
}
}

/*
 * Serializable page of orders. pages and total describe the paging, and result carries this page's
 * rows as ResultBean entries. Each row holds a product name, image, sale type, fee, count and
 * completion time, tied to an order id and a user id. All fields are set and read through plain
 * accessors with no validation.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 特约订单列表（分页）
 */
public class MyTeYueOrderResponse implements Serializable {
    /**
     * pages and total are stored as given; nothing here checks that they agree with each other or
     * with the size of result.
     */
    private int pages;
    private int total;
    /**
     * Left null until set, so callers that iterate it need a null check; an unset list and an
     * empty page are different states here.
     */
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }


    public static class ResultBean implements Serializable {
        private String id;
        private String userId;
        private String productName;
        private String productImg;
        private String saleType;
        private double fee;
        private int count;
        /**
         * completeTime is kept as a raw string; no parsing or format check happens in this class.
         */
        private String completeTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getSaleType() {
            return saleType;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

    }
}

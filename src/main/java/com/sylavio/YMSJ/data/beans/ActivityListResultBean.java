/*
 * One page of a list response: the page count, the total item count and the entries for this page.
 * Each entry holds an id and a productId, display text, an ordinary price and an activity price,
 * three stock counts, an integer status, and start and end times kept as strings. This class only
 * stores values and neither derives nor checks any of them.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 限时抢购列表
 */
public class ActivityListResultBean implements Serializable {

    /**
     * Number of pages available in total.
     */
    private int pages;
    /**
     * Number of entries across all pages, not just this one.
     */
    private int total;
    /**
     * Entries on the current page only.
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

        /**
         * id and productId are separate fields; id identifies this entry and productId names the
         * product it refers to.
         */
        private int id;
        private int productId;
        private String productName;
        private String coverImg;
        /**
         * price and activityPrice are stored independently, and no discount is computed here.
         */
        private double price;
        private double activityPrice;
        /**
         * activityStock, soldNum and remainingStock are each taken as given, and this class does
         * not check that they add up.
         */
        private int activityStock;
        private int soldNum;
        private int remainingStock;
        /**
         * An integer code that this class does not interpret.
         */
        private int status;
        /**
         * startTime and endTime stay as strings and are not parsed here.
         */
        private String startTime;
        private String endTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getActivityStock() {
            return activityStock;
        }

        public void setActivityStock(int activityStock) {
            this.activityStock = activityStock;
        }

        public int getSoldNum() {
            return soldNum;
        }

        public void setSoldNum(int soldNum) {
            this.soldNum = soldNum;
        }

        public int getRemainingStock() {
            return remainingStock;
        }

        public void setRemainingStock(int remainingStock) {
            this.remainingStock = remainingStock;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

    }
}

/*
 * Holds one page of store products as returned by a paged list call: pages and total describe the
 * whole result set, while result carries the products of this page. Each ResultBean keeps one
 * product's display fields, sales and stock figures, and its list of cost entries; both classes
 * are plain holders whose setters store values without checks.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 商城商品分页列表
 */
public class StoreProductBean implements Serializable {

    private int pages;
    private int total;
    /**
     * Products of this page only; null until set, since nothing here creates a list.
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Implements Serializable on its own, since serializing the outer page also writes every
     * ResultBean in result.
     */
    public static class ResultBean implements Serializable {

        private int id;
        private String name;
        private String img;
        private double price;
        private int saleCount;
        private int stock;
        /**
         * No check ties minMoq to maxMoq here; a caller gets back whatever pair was set.
         */
        private int minMoq;
        private int maxMoq;
        private List<ProductCostBean> productCostList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(int saleCount) {
            this.saleCount = saleCount;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getMinMoq() {
            return minMoq;
        }

        public void setMinMoq(int minMoq) {
            this.minMoq = minMoq;
        }

        public int getMaxMoq() {
            return maxMoq;
        }

        public void setMaxMoq(int maxMoq) {
            this.maxMoq = maxMoq;
        }

        public List<ProductCostBean> getProductCostList() {
            return productCostList;
        }

        public void setProductCostList(List<ProductCostBean> productCostList) {
            this.productCostList = productCostList;
        }

    }
}

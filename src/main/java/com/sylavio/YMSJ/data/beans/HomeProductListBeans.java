/*
 * Mutable page of products: pages and total sit beside a list of ResultBean items. Each item
 * carries prices, a cover image, minMoq values and nested sale-mode, activity and income-rule
 * data. The activity and income-rule types come from ProductExpansionInfoBean and the sale modes
 * from SaleModeListBean, so changing those classes changes this shape too. Every member has a
 * getter and a setter, and none of them checks its input.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 首页产品列表
 */
public class HomeProductListBeans implements Serializable {

    private int pages;
    private int total;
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

    /**
     * ResultBean is Serializable, so SaleModeListBean and the ProductExpansionInfoBean nested
     * types must also be Serializable. Otherwise Java serialization of a filled entry throws
     * NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private int id;
        private String name;
        private String supplyCode;
        /**
         * mode is an int code with no range check; any value can be set.
         */
        private int mode;
        /**
         * price, marketPrice and rentalFee are doubles, so adding 0.1 and 0.2 gives
         * 0.30000000000000004. Round the values before display or equality comparison.
         */
        private double price;
        private double marketPrice;
        private double rentalFee;
        private int transportType;
        private String coverImg;
        /**
         * minMoq holds a number and minMoqName holds a separate string. The setters do not keep
         * them in step, so set both together.
         */
        private int minMoq;
        private String minMoqName;
        private List<SaleModeListBean> saleModeList;
        /**
         * productActivityVO is a single nested object that stays null when absent, so callers must
         * check it before reading it.
         */
        private ProductExpansionInfoBean.ProductActivityVOBean productActivityVO;
        private List<ProductExpansionInfoBean.IncomeRuleListBean> incomeRuleList;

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

        public String getSupplyCode() {
            return supplyCode;
        }

        public void setSupplyCode(String supplyCode) {
            this.supplyCode = supplyCode;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public double getRentalFee() {
            return rentalFee;
        }

        public void setRentalFee(double rentalFee) {
            this.rentalFee = rentalFee;
        }

        public int getTransportType() {
            return transportType;
        }

        public void setTransportType(int transportType) {
            this.transportType = transportType;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public int getMinMoq() {
            return minMoq;
        }

        public void setMinMoq(int minMoq) {
            this.minMoq = minMoq;
        }

        public String getMinMoqName() {
            return minMoqName;
        }

        public void setMinMoqName(String minMoqName) {
            this.minMoqName = minMoqName;
        }

        public List<SaleModeListBean> getSaleModeList() {
            return saleModeList;
        }

        /**
         * Stores the list reference as given, so later edits to the caller's list are seen by this
         * entry.
         */
        public void setSaleModeList(List<SaleModeListBean> saleModeList) {
            this.saleModeList = saleModeList;
        }

        public ProductExpansionInfoBean.ProductActivityVOBean getProductActivityVO() {
            return productActivityVO;
        }

        public void setProductActivityVO(ProductExpansionInfoBean.ProductActivityVOBean productActivityVO) {
            this.productActivityVO = productActivityVO;
        }

        public List<ProductExpansionInfoBean.IncomeRuleListBean> getIncomeRuleList() {
            return incomeRuleList;
        }

        public void setIncomeRuleList(List<ProductExpansionInfoBean.IncomeRuleListBean> incomeRuleList) {
            this.incomeRuleList = incomeRuleList;
        }

    }
}

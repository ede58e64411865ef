/*
 * Groups four lists returned by one request: sales amount per completion time, a sales ranking per
 * distributor, an increase count per time and first category, and a count per category name. Times
 * stay as unparsed strings. Only the first nested class has setters; the rest are filled without
 * them. All nested classes are Serializable, so the whole object can be serialized.
 */
package com.sylavio.YMSJ.data;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class ProductDefaultBean implements Serializable {
    /**
     * Each entry pairs a completeTime string with a saleAmount.
     */
    private List<ProdSalesListBean> prodSalesList;
    /**
     * Each entry holds a distributorName with num and salesAmount; this class neither sorts nor
     * ranks them.
     */
    private List<SalePerformRankListBean> salePerformRankList;
    /**
     * Each entry pairs a completeTime and firstCategoryName with increaseNum.
     */
    private List<TradeOrderListBean> tradeOrderList;
    /**
     * Each entry pairs a categoryName with categoryNum.
     */
    private List<WaterModelPropListBean> waterModelPropList;

    public List<ProdSalesListBean> getProdSalesList() {
        return prodSalesList;
    }

    public List<SalePerformRankListBean> getSalePerformRankList() {
        return salePerformRankList;
    }

    public List<TradeOrderListBean> getTradeOrderList() {
        return tradeOrderList;
    }

    public List<WaterModelPropListBean> getWaterModelPropList() {
        return waterModelPropList;
    }

    public static class ProdSalesListBean implements Serializable {
        private String completeTime;
        private double saleAmount;

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public double getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(double saleAmount) {
            this.saleAmount = saleAmount;
        }
    }

    public static class SalePerformRankListBean implements Serializable {
        private String distributorName;
        private int num;
        private double salesAmount;

        public String getDistributorName() {
            return distributorName;
        }

        public int getNum() {
            return num;
        }

        public double getSalesAmount() {
            return salesAmount;
        }
    }

    public static class TradeOrderListBean implements Serializable {
        private String completeTime;
        private String firstCategoryName;
        private int increaseNum;

        public String getCompleteTime() {
            return completeTime;
        }

        public String getFirstCategoryName() {
            return firstCategoryName;
        }

        public int getIncreaseNum() {
            return increaseNum;
        }
    }

    public static class WaterModelPropListBean implements Serializable {
        private String categoryName;
        private int categoryNum;

        public String getCategoryName() {
            return categoryName;
        }

        public int getCategoryNum() {
            return categoryNum;
        }
    }
}

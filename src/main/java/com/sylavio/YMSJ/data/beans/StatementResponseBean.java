/*
 * Groups four report lists, each of its own nested row type, into one response object. The outer
 * class only stores and returns the lists: each getter returns null until its setter runs, not an
 * empty list, so callers iterating them must check for null. The nested row classes are static, so
 * they can be created without an outer instance. Each is a plain set of fields with accessors and
 * no computation.
 */
package com.sylavio.YMSJ.data.beans;

import java.math.BigDecimal;
import java.util.List;

public class StatementResponseBean {


    /**
     * The setters store the passed list itself rather than a copy, so later changes to that list
     * show through the getter.
     */
    private List<SalePerformRankListBean> salePerformRankList;
    private List<InvestSalesListBean> investSalesList;
    private List<DistributorIncreaseListBean> distributorIncreaseList;
    private List<DistributorPropListBean> distributorPropList;

    public List<SalePerformRankListBean> getSalePerformRankList() {
        return salePerformRankList;
    }

    public void setSalePerformRankList(List<SalePerformRankListBean> salePerformRankList) {
        this.salePerformRankList = salePerformRankList;
    }

    public List<InvestSalesListBean> getInvestSalesList() {
        return investSalesList;
    }

    public void setInvestSalesList(List<InvestSalesListBean> investSalesList) {
        this.investSalesList = investSalesList;
    }

    public List<DistributorIncreaseListBean> getDistributorIncreaseList() {
        return distributorIncreaseList;
    }

    public void setDistributorIncreaseList(List<DistributorIncreaseListBean> distributorIncreaseList) {
        this.distributorIncreaseList = distributorIncreaseList;
    }

    public List<DistributorPropListBean> getDistributorPropList() {
        return distributorPropList;
    }

    public void setDistributorPropList(List<DistributorPropListBean> distributorPropList) {
        this.distributorPropList = distributorPropList;
    }

    public static class SalePerformRankListBean {

        /**
         * Fields in this row are boxed types, so num, distributorId and stationCompanyId may be
         * null; unboxing them into int throws NullPointerException.
         */
        private Integer num;
        /**
         * salesAmount is BigDecimal here, whereas InvestSalesListBean keeps saleAmount as a
         * double. Combining the two needs an explicit conversion, such as
         * BigDecimal.valueOf(double).
         */
        private BigDecimal salesAmount;
        /**
         * statMonth is plain text with no format enforced by this class.
         */
        private String statMonth;
        private Integer distributorId;
        private String distributorName;
        private Integer stationCompanyId;

        public Integer getStationCompanyId() {
            return stationCompanyId;
        }

        public void setStationCompanyId(Integer stationCompanyId) {
            this.stationCompanyId = stationCompanyId;
        }

        public Integer getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(Integer distributorId) {
            this.distributorId = distributorId;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public void setDistributorName(String distributorName) {
            this.distributorName = distributorName;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public BigDecimal getSalesAmount() {
            return salesAmount;
        }

        public void setSalesAmount(BigDecimal salesAmount) {
            this.salesAmount = salesAmount;
        }

        public String getStatMonth() {
            return statMonth;
        }

        public void setStatMonth(String statMonth) {
            this.statMonth = statMonth;
        }
    }

    public static class InvestSalesListBean {

        /**
         * saleAmount is a primitive double and increaseNum an int, so unset values read as 0
         * rather than null.
         */
        private double saleAmount;
        private String completeTime;
        private int increaseNum;

        public double getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(double saleAmount) {
            this.saleAmount = saleAmount;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public int getIncreaseNum() {
            return increaseNum;
        }

        public void setIncreaseNum(int increaseNum) {
            this.increaseNum = increaseNum;
        }
    }

    public static class DistributorIncreaseListBean {

        /**
         * completeTime is a String, as in InvestSalesListBean, and this class never parses it.
         */
        private String completeTime;
        private int increaseNum;
        /**
         * distributorType and distributorTypeName are stored side by side with no mapping kept
         * between them, so a code and its name can disagree.
         */
        private int distributorType;
        private String distributorTypeName;

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public int getIncreaseNum() {
            return increaseNum;
        }

        public void setIncreaseNum(int increaseNum) {
            this.increaseNum = increaseNum;
        }

        public int getDistributorType() {
            return distributorType;
        }

        public void setDistributorType(int distributorType) {
            this.distributorType = distributorType;
        }

        public String getDistributorTypeName() {
            return distributorTypeName;
        }

        public void setDistributorTypeName(String distributorTypeName) {
            this.distributorTypeName = distributorTypeName;
        }
    }


    /**
     * Each row pairs a type name with a count and, unlike DistributorIncreaseListBean, carries no
     * numeric type code.
     */
    public static class DistributorPropListBean {

        /**
         * distributorNum is an int and defaults to 0 when absent.
         */
        private int distributorNum;
        private String distributorTypeName;

        public String getDistributorTypeName() {
            return distributorTypeName;
        }

        public void setDistributorTypeName(String distributorTypeName) {
            this.distributorTypeName = distributorTypeName;
        }

        public int getDistributorNum() {
            return distributorNum;
        }

        public void setDistributorNum(int distributorNum) {
            this.distributorNum = distributorNum;
        }
    }


}

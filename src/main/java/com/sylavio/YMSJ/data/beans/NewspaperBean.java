/*
 * Holds a sales summary as plain data: five int counters, a double amount and two lists whose
 * element types are nested here. No method derives one value from another, so the caller must keep
 * counters and lists consistent. Every getter returns what was last set, or the Java default of 0
 * or null.
 */
package com.sylavio.YMSJ.data.beans;

import java.util.List;

public class NewspaperBean {
    /**
     * totalCount : 0
     * renewOrderCount : 0
     * renewDTOList : [{"orderNum":0,"costNameType":"string","categoryName":"string"}]
     * saleList : [{"productOneCategoryId":0,"productOneCategoryName":"string","totalAmount":0}]
     */

    private int minimalCount;
    /**
     * Stored apart from totalCount; nothing sums the counters, so setting minimalCount 2,
     * enterpriseCount 3 and personalCount 4 leaves totalCount at 0 until it is set.
     */
    private int enterpriseCount;
    private int personalCount;
    private int totalCount;
    /**
     * Not linked to the size of renewDTOList; each is set on its own.
     */
    private int renewOrderCount;
    /**
     * Null until set; check before iterating.
     */
    private List<RenewDTOListBean> renewDTOList;
    private List<SaleListBean> saleList;
    /**
     * A double, so amounts are binary floating point: 0.1 plus 0.2 gives 0.30000000000000004,
     * which matters when these values are summed or compared for equality.
     */
    private double salesAmount;

    public int getMinimalCount() {
        return minimalCount;
    }

    public void setMinimalCount(int minimalCount) {
        this.minimalCount = minimalCount;
    }

    public int getEnterpriseCount() {
        return enterpriseCount;
    }

    public void setEnterpriseCount(int enterpriseCount) {
        this.enterpriseCount = enterpriseCount;
    }

    public double getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(double salesAmount) {
        this.salesAmount = salesAmount;
    }

    public int getPersonalCount() {
        return personalCount;
    }

    public void setPersonalCount(int personalCount) {
        this.personalCount = personalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getRenewOrderCount() {
        return renewOrderCount;
    }

    public void setRenewOrderCount(int renewOrderCount) {
        this.renewOrderCount = renewOrderCount;
    }

    public List<SaleListBean> getSaleList() {
        return saleList;
    }

    public void setSaleList(List<SaleListBean> saleList) {
        this.saleList = saleList;
    }

    public List<RenewDTOListBean> getRenewDTOList() {
        return renewDTOList;
    }

    public void setRenewDTOList(List<RenewDTOListBean> renewDTOList) {
        this.renewDTOList = renewDTOList;
    }

    /**
     * A plain row of two Strings and an int, matching the three keys in the sample block above.
     */
    public static class RenewDTOListBean {
        /**
         * orderNum : 0
         * costNameType : string
         * categoryName : string
         */

        private String costNameType;
        private String categoryName;
        /**
         * Primitive int, reading 0 when unset.
         */
        private int orderNum;

        public String getCostNameType() {
            return costNameType;
        }

        public void setCostNameType(String costNameType) {
            this.costNameType = costNameType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }
    }

    /**
     * One row per category id by intent of the sample, though nothing here prevents two rows with
     * the same productOneCategoryId.
     */
    public static class SaleListBean {
        /**
         * productOneCategoryId : 0
         * productOneCategoryName : string
         * totalAmount : 0
         */
        private double totalAmount;
        private int productOneCategoryId;
        private String productOneCategoryName;

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getProductOneCategoryId() {
            return productOneCategoryId;
        }

        public void setProductOneCategoryId(int productOneCategoryId) {
            this.productOneCategoryId = productOneCategoryId;
        }

        public String getProductOneCategoryName() {
            return productOneCategoryName;
        }

        public void setProductOneCategoryName(String productOneCategoryName) {
            this.productOneCategoryName = productOneCategoryName;
        }
    }
}

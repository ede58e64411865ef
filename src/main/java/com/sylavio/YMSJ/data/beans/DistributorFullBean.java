/*
 * Combines a distributor's role and quota details with its list of unfinished orders and a
 * permission flag. distributor and unfinishedOrderList have getters and setters, while
 * distributorPermission has only a getter. The nested DistributorBean is a different type from the
 * top-level DistributorBean in this package, and inside this file the simple name refers to the
 * nested one.
 */
package com.sylavio.YMSJ.data.beans;

import java.util.List;

/**
 * 经销商详情：经销商信息及未完成的订单（升级/续费）
 */
public class DistributorFullBean {
    private DistributorBean distributor;
    private List<UnfinishedOrderListBean> unfinishedOrderList;

    public DistributorBean getDistributor() {
        return distributor;
    }

    public void setDistributor(DistributorBean distributor) {
        this.distributor = distributor;
    }

    public List<UnfinishedOrderListBean> getUnfinishedOrderList() {
        return unfinishedOrderList;
    }

    public void setUnfinishedOrderList(List<UnfinishedOrderListBean> unfinishedOrderList) {
        this.unfinishedOrderList = unfinishedOrderList;
    }

    /**
     * Only roleLevel has a setter; the name, replacement amount and quota fields have getters
     * only.
     */
    public static class DistributorBean {
        private int roleLevel;

        public int getRoleLevel() {
            return roleLevel;
        }

        public void setRoleLevel(int roleLevel) {
            this.roleLevel = roleLevel;
        }

        private String roleName;

        public String getRoleName() {
            return roleName;
        }

        /**
         * replacementAmount is an int but remainingReplacementAmount is a String, so parse the
         * string before doing arithmetic with the two.
         */
        private int replacementAmount;

        public int getReplacementAmount() {
            return replacementAmount;
        }

        private String remainingReplacementAmount;

        public String getRemainingReplacementAmount() {
            return remainingReplacementAmount;
        }

        /**
         * quota and remainingQuota are strings, not numbers; any comparison or subtraction needs
         * parsing, and a null value must be handled first.
         */
        private String remainingQuota;

        public String getRemainingQuota() {
            return remainingQuota;
        }

        private String quota;

        public String getQuota() {
            return quota;
        }
    }

    public static class UnfinishedOrderListBean {
        private String id;
        private int orderType;
        /**
         * price is a double, so display or summing may need rounding to avoid values like
         * 0.30000000000000004.
         */
        private double price;
        /**
         * payState, orderState, financialState and enterpriseState are four independent int codes;
         * nothing in this class ties one to another.
         */
        private int payState;
        private int orderState;
        private int financialState;
        private int enterpriseState;
        /**
         * 用户签署合同状态，0 未签署；没有合同时为空
         */
        private Integer userSignState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public int getFinancialState() {
            return financialState;
        }

        public void setFinancialState(int financialState) {
            this.financialState = financialState;
        }

        public int getEnterpriseState() {
            return enterpriseState;
        }

        public void setEnterpriseState(int enterpriseState) {
            this.enterpriseState = enterpriseState;
        }

        /**
         * Returns a nullable Integer; assigning it straight to an int throws NullPointerException
         * when the value is null, so compare with null first.
         */
        public Integer getUserSignState() {
            return userSignState;
        }

        public void setUserSignState(Integer userSignState) {
            this.userSignState = userSignState;
        }
    }

    /**
     * A primitive boolean with no setter, so it reads false unless filled when the object is
     * loaded.
     */
    private boolean distributorPermission;

    public boolean isDistributorPermission() {
        return distributorPermission;
    }
}

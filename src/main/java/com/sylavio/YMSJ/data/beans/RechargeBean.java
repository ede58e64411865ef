package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class RechargeBean implements Serializable {
    private double maxMoney;
    private String rechargeMoneyList;

    public double getMaxMoney() {
        return maxMoney;
    }

    public String getRechargeMoneyList() {
        return rechargeMoneyList;
    }

    public static class RechargeMoneyListBean implements Serializable {
        private double rechargeMoney;

        public double getRechargeMoney() {
            return rechargeMoney;
        }
    }
}

/*
 * Holds a maximum amount and a list of preset recharge amounts, each wrapped in its own object;
 * both are read-only through getters, and nothing here checks any preset against maxMoney.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class RechargeBean implements Serializable {
    private double maxMoney;
    private List<RechargeMoneyListBean> rechargeMoneyList;

    public double getMaxMoney() {
        return maxMoney;
    }

    public List<RechargeMoneyListBean> getRechargeMoneyList() {
        return rechargeMoneyList;
    }

    public static class RechargeMoneyListBean implements Serializable {
        private double rechargeMoney;

        public double getRechargeMoney() {
            return rechargeMoney;
        }
    }
}

/*
 * Read-only income summary: a list of IncomeListBean rows sits beside an overall totalMoney, and
 * each row has names, a count and its own money total. The class never sums the rows, so the outer
 * totalMoney is taken as given and is never checked against the row totals.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class IncomeDayOrMonthBean implements Serializable {
    private List<IncomeListBean> incomeList;
    private double totalMoney;

    public List<IncomeListBean> getIncomeList() {
        return incomeList;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public static class IncomeListBean implements Serializable {
        private String costModel;
        private String costName;
        private String productFirstCategoryName;
        private int totalCount;
        private double totalMoney;

        public String getCostModel() {
            return costModel;
        }

        public String getCostName() {
            return costName;
        }

        public String getProductFirstCategoryName() {
            return productFirstCategoryName;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public double getTotalMoney() {
            return totalMoney;
        }
    }
}

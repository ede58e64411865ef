/*
 * Read-only income figures: six double totals, an int incomeCount and one nested page object,
 * IncomeListBean. That page's result list holds CompleteStatusOfOrderIncomeListBean items. Getters
 * are the only way in from outside.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class IncomeManagerMainBean implements Serializable {
    private double currentMonthTotal;
    private double finishTotal;
    /**
     * Nothing here ties incomeCount to the size or total of the incomeList page.
     */
    private int incomeCount;
    /**
     * incomeList is one page object, not a list; its own result field holds the items.
     */
    private IncomeListBean incomeList;
    private double returnTotal;
    private double todayTotal;
    private double unfinishedTotal;
    private double yesterdayTotal;

    public double getCurrentMonthTotal() {
        return currentMonthTotal;
    }

    public double getFinishTotal() {
        return finishTotal;
    }

    public int getIncomeCount() {
        return incomeCount;
    }

    public IncomeListBean getIncomeList() {
        return incomeList;
    }

    public double getReturnTotal() {
        return returnTotal;
    }

    public double getTodayTotal() {
        return todayTotal;
    }

    public double getUnfinishedTotal() {
        return unfinishedTotal;
    }

    public double getYesterdayTotal() {
        return yesterdayTotal;
    }

    public static class IncomeListBean implements Serializable {
        private int pages;
        private List<CompleteStatusOfOrderIncomeListBean> result;
        private int total;

        public int getPages() {
            return pages;
        }

        public List<CompleteStatusOfOrderIncomeListBean> getResult() {
            return result;
        }

        public int getTotal() {
            return total;
        }

        /**
         * ResultBean exposes createTime for reading but showDate only through a setter, so
         * showDate can be set from outside and is never read back through this class.
         */
        public static class ResultBean implements Serializable {
            private String createTime;
            private boolean showDate;

            public String getCreateTime() {
                return createTime;
            }

            public void setShowDate(boolean showDate) {
                this.showDate = showDate;
            }
        }
    }
}

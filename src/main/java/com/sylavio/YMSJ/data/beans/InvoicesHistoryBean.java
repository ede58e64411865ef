/*
 * Read-only page of entries: pages and total sit beside a list of ResultBean items. Each item
 * holds an amount, a num, a type and a list of StatusStatBean entries. Each StatusStatBean pairs
 * an applyStatus code with its description text and a count.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class InvoicesHistoryBean implements Serializable {
    private int pages;
    private List<ResultBean> result;
    private int total;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public static class ResultBean implements Serializable {
        private double amount;
        private String applyTime;
        private String mergeNum;
        private int num;
        /**
         * statusStat may be null or empty, so callers iterating it should check for both.
         */
        private List<StatusStatBean> statusStat;
        private int type;

        public double getAmount() {
            return amount;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getMergeNum() {
            return mergeNum;
        }

        public int getNum() {
            return num;
        }

        public List<StatusStatBean> getStatusStat() {
            return statusStat;
        }

        public int getType() {
            return type;
        }

        public static class StatusStatBean implements Serializable {
            private int applyStatus;
            private String applyStatusDesc;
            /**
             * count belongs to one status entry, and nothing here checks that the counts across
             * statusStat add up to num.
             */
            private int count;

            public int getApplyStatus() {
                return applyStatus;
            }

            public String getApplyStatusDesc() {
                return applyStatusDesc;
            }

            public int getCount() {
                return count;
            }
        }
    }
}

/*
 * Read-only page of change records: pages, total and a result list. Each row gives a create time,
 * the text before and after the change, and a terminal text.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class ChangeRecordsBean implements Serializable {
    private int pages;
    /**
     * This is null if it was never filled, so check it before iterating.
     */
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
        /**
         * createTime is a String, so any sorting or date arithmetic needs the caller to parse it
         * first.
         */
        private String createTime;
        private String origAfterText;
        private String origBeforeText;
        private String terminalText;

        public String getCreateTime() {
            return createTime;
        }

        public String getOrigAfterText() {
            return origAfterText;
        }

        public String getOrigBeforeText() {
            return origBeforeText;
        }

        public String getTerminalText() {
            return terminalText;
        }
    }
}

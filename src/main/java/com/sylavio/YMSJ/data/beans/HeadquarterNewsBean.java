/*
 * Mutable page of news items: the outer object keeps pages and total beside a list of ResultBean
 * entries. Every field has a public getter and setter, so callers can build or edit a page as well
 * as read one. No setter validates its input, so null lists and negative counts are accepted as
 * given.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 总部消息列表
 */
public class HeadquarterNewsBean implements Serializable {

    private int pages;
    private int total;
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private int id;
        private String title;
        private String summary;
        private String text;
        private String createTime;
        private boolean hasRead;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isHasRead() {
            return hasRead;
        }

        /**
         * Only changes this in-memory flag; the setter does nothing else.
         */
        public void setHasRead(boolean hasRead) {
            this.hasRead = hasRead;
        }

    }
}

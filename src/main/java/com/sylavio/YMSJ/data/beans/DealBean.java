/*
 * Wraps a list of ResultBean entries, each a title with its text, with plain getters and setters
 * at both levels.
 */
package com.sylavio.YMSJ.data.beans;

import java.util.List;

/**
 * A page of agreements (articles); only the result list is read.
 */
public class DealBean {
    /**
     * getResult returns null until setResult is called or the field is filled, so check it before
     * iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}

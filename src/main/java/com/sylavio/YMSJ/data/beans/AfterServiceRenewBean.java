/*
 * Wraps a read-only list of renewal options, each with an id, a name and a price.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class AfterServiceRenewBean implements Serializable {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializable like its container. id is a String here, not an int as in most other beans.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private double price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}

/*
 * Wraps a list of listItem entries, each an id, code and name behind plain getters and setters.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 商品供应商
 */
public class ProductTypeBeans implements Serializable {

    /**
     * Null until set; the getter hands back the same list instance.
     */
    private List<listItem> list;

    public List<listItem> getList() {
        return list;
    }

    public void setList(List<listItem> list) {
        this.list = list;
    }

    /**
     * Static nested class with a lowercase name; code outside this file refers to it as
     * ProductTypeBeans.listItem.
     */
    public static class listItem implements Serializable {

        private int id;
        private String code;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}

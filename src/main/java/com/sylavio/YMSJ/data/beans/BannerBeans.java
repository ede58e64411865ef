/*
 * Holds a page of banner items as total, pages and a result list. Each item has an id, an image
 * address in adImg and a target url. Every field has both a getter and a setter, so the object can
 * be filled by hand as well as from data.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 轮播图
 */
public class BannerBeans implements Serializable {

    private int pages;
    private int total;
    /**
     * This is null until it is set or filled, so check it before iterating.
     */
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

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable, so the whole page, items included, can pass through Java serialization
     * together.
     */
    public static class ResultBean implements Serializable {

        private int id;
        private String adImg;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAdImg() {
            return adImg;
        }

        public void setAdImg(String adImg) {
            this.adImg = adImg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}

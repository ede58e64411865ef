/*
 * Holds one page of product results (pageNum, pageSize, pages, total and a result list of
 * ProductExpansionInfoBean) plus three more strings, path, message and imageUrl, in the same
 * object. The paging numbers are stored as given with no check that they agree: total 45 with
 * pageSize 10 would fit pages 5, but nothing here computes or enforces that.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分页列表
 */
public class ProductExpansionInfoPageBean implements Serializable {

    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    /**
     * Null until set, and the getter returns this same list rather than a copy.
     */
    private List<ProductExpansionInfoBean> result;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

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

    public List<ProductExpansionInfoBean> getResult() {
        return result;
    }

    public void setResult(List<ProductExpansionInfoBean> result) {
        this.result = result;
    }

    /**
     * 上传图片返回的地址
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

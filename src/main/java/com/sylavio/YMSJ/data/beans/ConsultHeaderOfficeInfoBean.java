/*
 * One page of headline or video items: pages, total and a result list of ConsultHeaderOfficeBean,
 * all with getters and setters. result is null until it is set.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 头条 / 视频分页列表
 */
public class ConsultHeaderOfficeInfoBean implements Serializable {

    private int pages;
    private int total;
    private List<ConsultHeaderOfficeBean> result;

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

    public List<ConsultHeaderOfficeBean> getResult() {
        return result;
    }

    public void setResult(List<ConsultHeaderOfficeBean> result) {
        this.result = result;
    }
}

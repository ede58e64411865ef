/*
 * One page of water machine renewal records from a paged list request, with the page count and the
 * total number of records across all pages.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class RenewalOfWaterMachineBean implements Serializable {
    private int pages;
    private List<RenewalOfWaterMachineListBean> result;
    private int total;

    public int getPages() {
        return pages;
    }

    public List<RenewalOfWaterMachineListBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }
}

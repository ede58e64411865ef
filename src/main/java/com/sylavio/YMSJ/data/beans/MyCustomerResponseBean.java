/*
 * Holds one page of customer results; pageNum, pageSize and total have no accessor, so only pages
 * and result are readable, and result's items are MyCustomerBeans.ShareUserBean rather than the
 * nested ResultBean.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 客户分页列表 / 新增客户的返回（pageNum、pageSize、total、pages、result）
 */
public class MyCustomerResponseBean implements Serializable {
    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    private List<MyCustomerBeans.ShareUserBean> result;

    public int getPages() {
        return pages;
    }

    public List<MyCustomerBeans.ShareUserBean> getResult() {
        return result;
    }

    /**
     * 选择客户列表的一项
     */
    public static class ResultBean implements Serializable {
    }
}

/*
 * Groups order counts under one product category: an id and a name identify the category, and
 * orderList holds CustomerOrderTypeListBean entries that each pair a status with a count. All
 * three fields have plain getters and setters with no checks, so orderList stays null until set.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 客户订单类型统计
 */
public class CustomerOrderTypeBean implements Serializable {
    private int productCategoryId;
    private String productCategoryName;
    private List<CustomerOrderTypeListBean> orderList;

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public List<CustomerOrderTypeListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<CustomerOrderTypeListBean> orderList) {
        this.orderList = orderList;
    }

}

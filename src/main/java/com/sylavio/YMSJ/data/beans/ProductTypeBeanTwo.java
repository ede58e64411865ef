/*
 * Wraps a single list of ProductCostBean entries under the field productCateogryList; the list is
 * null until set, and the getter returns it without copying.
 */
package com.sylavio.YMSJ.data.beans;

import java.util.List;

/**
 * 购物车商品分类列表
 */
public class ProductTypeBeanTwo {
    private List<ProductCostBean> productCateogryList;

    public List<ProductCostBean> getProductCateogryList() {
        return productCateogryList;
    }

    public void setProductCateogryList(List<ProductCostBean> productCateogryList) {
        this.productCateogryList = productCateogryList;
    }

}

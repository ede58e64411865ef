/*
 * Wraps one ProductExpansionInfoBean reference; it is null until set and the getter returns that
 * same object.
 */
package com.sylavio.YMSJ.data.beans;

public class MyselfPlaceOrderBean {

    private ProductExpansionInfoBean productExpansionInfoBean;

    public ProductExpansionInfoBean getProductExpansionInfoBean() {
        return productExpansionInfoBean;
    }

    public void setProductExpansionInfoBean(ProductExpansionInfoBean productExpansionInfoBean) {
        this.productExpansionInfoBean = productExpansionInfoBean;
    }
}

/*
 * Holds one ProductExpansionInfoBean, the type that getProductExpansionInfo in StoreRequestService
 * returns, so it can be passed on as one object.
 */
package com.sylavio.YMSJ.data.beans;

public class CustomerPlaceOrderBean {

    private ProductExpansionInfoBean productExpansionInfoBean;

    public ProductExpansionInfoBean getProductExpansionInfoBean() {
        return productExpansionInfoBean;
    }

    public void setProductExpansionInfoBean(ProductExpansionInfoBean productExpansionInfoBean) {
        this.productExpansionInfoBean = productExpansionInfoBean;
    }

}

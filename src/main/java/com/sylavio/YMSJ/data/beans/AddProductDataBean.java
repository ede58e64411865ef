/*
 * Carries the fields for adding a product. Only productCategoryId and type can be read back
 * through this class; the other four have setters only.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class AddProductDataBean implements Serializable {
    /**
     * This is a boxed Integer, so it can hold null, while each int field below holds 0 until it is
     * set.
     */
    private Integer productCategoryId;
    private int type;
    private int costId;
    private int count;
    private int productId;
    private int terminal;

    public Integer getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Integer productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * costId, count, productId and terminal have setters but no getters in this class.
     */
    public void setCostId(int costId) {
        this.costId = costId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }
}

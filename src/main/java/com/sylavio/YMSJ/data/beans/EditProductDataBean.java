/*
 * Request for changing a cart item: all three fields are Integer, so any left unset stays null and
 * can be told apart from an explicit 0.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 修改购物车商品数量或计费方式的请求
 */
public class EditProductDataBean {
    private Integer id;
    private Integer count;
    private Integer costId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getCostId() {
        return costId;
    }

    public void setCostId(Integer costId) {
        this.costId = costId;
    }

}

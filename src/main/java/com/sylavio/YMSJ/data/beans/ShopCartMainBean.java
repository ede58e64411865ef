/*
 * Wraps a shopping-cart list and a count string so the object can be one row in a multi-type list
 * adapter, reporting classtype as its item type.
 */
package com.sylavio.YMSJ.data.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车用的bean
 */

public class ShopCartMainBean implements Serializable, MultiItemEntity {

    public int classtype = 3;//标记这个bean是啥,默认写3
    private String counts;
    private List<ShopCartBean> shopCartList;

    public int getClasstype() {
        return classtype;
    }

    public void setClasstype(int classtype) {
        this.classtype = classtype;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public List<ShopCartBean> getShopCartList() {
        return shopCartList;
    }

    public void setShopCartList(List<ShopCartBean> shopCartList) {
        this.shopCartList = shopCartList;
    }

    /**
     * Returns the mutable classtype, so changing it through setClasstype or the public field
     * changes the view type this row reports.
     */
    @Override
    public int getItemType() {
        return classtype;
    }

    /**
     * counts is left out of this string.
     */
    @Override
    public String toString() {
        return "ShopCartMainBean{" +
                "classtype=" + classtype +
                ", shopCartList=" + shopCartList +
                '}';
    }
}

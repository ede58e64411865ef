/*
 * A single int count, readable and writable, that reads 0 until set.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 购物车商品数量
 */
public class ShopCartProductNumBean {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}

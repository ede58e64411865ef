/*
 * Holds one unread count, 0 until set; unlike its neighbours it isn't Serializable.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 未读消息数
 */
public class UnReadCountNewsBean {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

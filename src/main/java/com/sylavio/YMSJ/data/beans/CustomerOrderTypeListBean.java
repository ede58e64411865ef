/*
 * Pairs a status code with a count; both are plain ints with getters and setters, so either one
 * stays 0 until it is set.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 客户订单类型下各状态的数量
 */
public class CustomerOrderTypeListBean implements Serializable {
    private int status;
    private int count;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}

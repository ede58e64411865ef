/*
 * Query conditions sent as one object. Fields are boxed Integer, so each defaults to null rather
 * than 0. An unset condition can therefore be told apart from a zero value.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 活动查询条件
 */
public class ActivityInfoBean implements Serializable {

    /**
     * All four fields may be null, and this class does not check them.
     */
    private Integer id;
    private Integer productId;
    private Integer terminal;
    private Integer activityType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getTerminal() {
        return terminal;
    }

    public void setTerminal(Integer terminal) {
        this.terminal = terminal;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }
}

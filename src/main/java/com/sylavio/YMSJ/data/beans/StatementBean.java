/*
 * Request parameters with write-only timeType and type codes; any left unset stays 0.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class StatementBean implements Serializable {
    private int timeType;
    private int type;

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setType(int type) {
        this.type = type;
    }
}

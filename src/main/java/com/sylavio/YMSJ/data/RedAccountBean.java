/*
 * Carries a single currentMoney value, exposed through a getter only.
 */
package com.sylavio.YMSJ.data;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class RedAccountBean implements Serializable {
    private double currentMoney;

    public double getCurrentMoney() {
        return currentMoney;
    }
}

/*
 * Write-only holder: it has setters but no getters. Its three values can be read back only through
 * reflection-based serialization or Java serialization of the whole object.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class HomeAfterCostBean implements Serializable {
    private boolean adaptiveLease;
    private boolean adaptiveSell;
    private String deviceModel;

    public void setAdaptiveLease(boolean adaptiveLease) {
        this.adaptiveLease = adaptiveLease;
    }

    public void setAdaptiveSell(boolean adaptiveSell) {
        this.adaptiveSell = adaptiveSell;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}

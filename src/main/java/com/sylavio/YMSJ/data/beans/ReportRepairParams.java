/*
 * Request body for reporting a repair, filled through write-only setters: the device, its type, a
 * fault image, a remark and the chosen cause. Fields never set stay null, and deviceType stays 0.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class ReportRepairParams implements Serializable {
    private String deviceId;
    private int deviceType;
    private String faultImage;
    private String remark;
    private String repairCause;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setFaultImage(String faultImage) {
        this.faultImage = faultImage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepairCause(String repairCause) {
        this.repairCause = repairCause;
    }
}

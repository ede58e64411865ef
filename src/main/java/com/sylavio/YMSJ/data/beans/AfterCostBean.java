/*
 * Holds a device model name and two flags telling whether sale products and lease products fit
 * that model. The class only stores values and derives nothing.
 */
package com.sylavio.YMSJ.data.beans;

public class AfterCostBean {

    /**
     * deviceModelName : XP70L4
     * isAdaptiveLease : true
     * isAdaptiveSell : true
     */

    private String deviceModelName;//设备型号
    private boolean isAdaptiveSell;//售卖产品是否适配
    private boolean isAdaptiveLease;//租赁产品是否适配

    public String getDeviceModelName() {
        return deviceModelName;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    /**
     * The boolean getters follow the isX pattern, and the setters drop the is prefix, as in
     * setAdaptiveSell.
     */
    public boolean isAdaptiveSell() {
        return isAdaptiveSell;
    }

    public void setAdaptiveSell(boolean adaptiveSell) {
        isAdaptiveSell = adaptiveSell;
    }

    public boolean isAdaptiveLease() {
        return isAdaptiveLease;
    }

    public void setAdaptiveLease(boolean adaptiveLease) {
        isAdaptiveLease = adaptiveLease;
    }
}

/*
 * Holds one switch as a code string and an on/off flag; open is false until it is set or filled
 * in.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 广告开关：开关编码及是否打开
 */
public class AdSwitchBean {
    private String code;
    private boolean open;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}

package com.sylavio.YMSJ.data.beans;

/**
 * EventBus event with the result of a WeChat authorisation: type 1 carries the auth code.
 */
public class WeiXinBean {
    private int type;
    private String code;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

package com.sylavio.YMSJ.data.beans;

/**
 * Answer of the forgot-password steps; data is the key that ties the steps together.
 */
public class ForgetBean1 {
    private int status;
    private String errMsg;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

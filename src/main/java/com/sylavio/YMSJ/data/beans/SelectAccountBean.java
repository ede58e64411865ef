/*
 * Response envelope with a status code, an error message and the chosen account's data as a
 * RegisterBean. The bean gives status values no meaning, and unlike most beans here it is not
 * Serializable.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * Answer of the account choice after a login with several accounts.
 */
public class SelectAccountBean {
    private int status;
    private String errMsg;
    private RegisterBean data;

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

    public RegisterBean getData() {
        return data;
    }

    public void setData(RegisterBean data) {
        this.data = data;
    }
}

/*
 * Wraps the answer in two layers: status and errMsg at the top, then a DataBean whose own data
 * field holds the RegisterBean. Callers reach that value through getData().getData().
 */
package com.sylavio.YMSJ.data.beans;

/**
 * Answer of binding a mobile number: the user, in data.data.
 */
public class BindPhoneBeans {
    private int status;
    private String errMsg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either layer may be null when it is absent, so check the result of both getData calls before
     * use.
     */
    public static class DataBean {
        private RegisterBean data;

        public RegisterBean getData() {
            return data;
        }

        public void setData(RegisterBean data) {
            this.data = data;
        }
    }
}

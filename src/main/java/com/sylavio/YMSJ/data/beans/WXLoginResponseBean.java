/*
 * Wraps a login answer in three layers: status and errMsg on top, then data with its type, and
 * within it the account as a RegisterBean. Any layer may be null if the answer lacks it, so each
 * level's getter can return null.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * Login answer of type 1: one account, in data.data.
 */
public class WXLoginResponseBean {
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

    public static class DataBean {
        private int type;
        /**
         * Typed as one RegisterBean, so this class fits only an answer whose data is a single
         * object.
         */
        private RegisterBean data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public RegisterBean getData() {
            return data;
        }

        public void setData(RegisterBean data) {
            this.data = data;
        }
    }
}

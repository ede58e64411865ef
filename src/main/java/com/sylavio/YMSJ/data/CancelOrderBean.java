/*
 * Maps a batch-cancel response into a status code, an error message and a data block. The data
 * block lists succeeded and failed sub-orders as id/reason pairs. Every nested class implements
 * Serializable too, because serializing the outer object requires everything it references to be
 * serializable.
 */
package com.sylavio.YMSJ.data;

import java.io.Serializable;
import java.util.List;

/**
 * 批量取消订单结果：status为200时全部取消成功，否则data中列出成功和失败的子订单
 */
public class CancelOrderBean implements Serializable {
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


    public static class DataBean implements Serializable {
        /**
         * Sub-orders that were cancelled.
         */
        private List<ItemBean> successArray;
        /**
         * Sub-orders that were not cancelled, each with its reason.
         */
        private List<ItemBean> failureArray;

        public List<ItemBean> getSuccessArray() {
            return successArray;
        }

        public void setSuccessArray(List<ItemBean> successArray) {
            this.successArray = successArray;
        }

        public List<ItemBean> getFailureArray() {
            return failureArray;
        }

        public void setFailureArray(List<ItemBean> failureArray) {
            this.failureArray = failureArray;
        }

    }

    public static class ItemBean implements Serializable {
        private String id;
        /**
         * Text returned alongside the id; this class does not check it for null.
         */
        private String reason;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

    }
}

/*
 * Reports the cancel result for one sub-order: its id, the main order it belongs to, whether
 * cancelling succeeded, and a reason. success is false until set, so an unfilled item reads as
 * failed.
 */
package com.sylavio.YMSJ.data.order;

import java.io.Serializable;
import java.util.List;

/**
 * 单个子订单的取消结果
 */
public class CancelOrderItemBean implements Serializable {
    private String id;
    private String mainOrderId;
    private boolean success;
    /**
     * reason stays null until set, even on a failed item.
     */
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}

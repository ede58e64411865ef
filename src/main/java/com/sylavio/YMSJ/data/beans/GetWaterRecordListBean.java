/*
 * Holds one page of records: pages and total are counts kept beside the result list of ResultBean
 * items. No field is assigned inside the class, so result stays null, not empty, unless a
 * deserializer fills it.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class GetWaterRecordListBean implements Serializable {
    private int pages;
    private List<ResultBean> result;
    private int total;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    /**
     * ResultBean has most of the fields of GetWaterRecordDetailBean but adds offlineFlag and lacks
     * sn, tradeNo, waterFlow and waterTap.
     */
    public static class ResultBean implements Serializable {
        private String createTime;
        private double fee;
        private String orderNo;
        private int orderType;
        private int payType;
        private boolean offlineFlag;

        public String getCreateTime() {
            return createTime;
        }

        public double getFee() {
            return fee;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getPayType() {
            return payType;
        }

        public boolean isOfflineFlag() {
            return offlineFlag;
        }
    }
}

/*
 * Holds one page of contract records: pages and total describe the paging, and result holds
 * ResultBean entries with a link, a creation time, a credential string and an order type. All
 * members have getters only, so values arrive through reflection or Java deserialization.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class MyContractListBean implements Serializable {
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

    public static class ResultBean implements Serializable {
        private String contractUrl;
        private String createTime;
        private String offlineContractCredential;
        private int orderType;

        public String getContractUrl() {
            return contractUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOfflineContractCredential() {
            return offlineContractCredential;
        }

        public int getOrderType() {
            return orderType;
        }
    }
}

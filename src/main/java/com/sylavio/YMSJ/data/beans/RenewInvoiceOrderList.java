package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class RenewInvoiceOrderList implements Serializable {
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
        private String costName;
        private String costTypeName;
        private String id;
        private String payTime;
        private String payType;
        private String payTypeName;
        private int renewId;
        private String snCode;
        private boolean check;

        public String getCostName() {
            return costName;
        }

        public String getCostTypeName() {
            return costTypeName;
        }

        public String getId() {
            return id;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public int getRenewId() {
            return renewId;
        }

        public String getSnCode() {
            return snCode;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

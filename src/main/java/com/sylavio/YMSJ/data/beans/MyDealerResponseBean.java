package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class MyDealerResponseBean implements Serializable {
    private DistributorDTOListBean distributorDTOList;

    public DistributorDTOListBean getDistributorDTOList() {
        return distributorDTOList;
    }

    public static class DistributorDTOListBean implements Serializable {
        private int pages;
        private ResultBean result;
        private int total;

        public int getPages() {
            return pages;
        }

        public ResultBean getResult() {
            return result;
        }

        public int getTotal() {
            return total;
        }

        public static class ResultBean implements Serializable {
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}

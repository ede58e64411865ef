/*
 * Wraps a page of distributor records one level deep: the response holds a DistributorDTOListBean,
 * which carries pages, total and a list of ResultBean rows with id, names, phone and location.
 * Every member is read-only, with values set only by reflection or Java deserialization.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class MyDealerResponseBean implements Serializable {
    private DistributorDTOListBean distributorDTOList;

    /**
     * Null until populated, so callers reach the rows through two null checks: first this getter,
     * then getResult() on what it returns.
     */
    public DistributorDTOListBean getDistributorDTOList() {
        return distributorDTOList;
    }

    public static class DistributorDTOListBean implements Serializable {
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
            /**
             * The id here is an int, while the device list beans keep id as a String.
             */
            private int id;
            private String realName;
            private String roleName;
            private String phone;
            private String province;
            private String city;
            private String region;

            public int getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }
        }
    }
}

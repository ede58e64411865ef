/*
 * Holds a count, a list of distributor entries and a url, each read through getters only; every
 * DistributorListBean entry carries a creation time, phone, real name and numeric userId.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class DevelopeChiAccBean implements Serializable {
    /**
     * count is stored on its own rather than derived from distributorList, so read it directly
     * instead of relying on distributorList.size().
     */
    private int count;
    private List<DistributorListBean> distributorList;
    private String url;

    public int getCount() {
        return count;
    }

    public List<DistributorListBean> getDistributorList() {
        return distributorList;
    }

    public String getUrl() {
        return url;
    }

    public static class DistributorListBean implements Serializable {
        private String createTime;
        private String phone;
        private String realName;
        private int userId;

        public String getCreateTime() {
            return createTime;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealName() {
            return realName;
        }

        public int getUserId() {
            return userId;
        }
    }
}

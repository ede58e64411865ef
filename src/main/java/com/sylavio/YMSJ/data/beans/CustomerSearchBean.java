/*
 * Holds a list of customer search entries, each exposing nickname, mobile, avatar and creation
 * time through getters.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 客户搜索结果（GET /api/app/user/sale/list/customer?key=）
 */
public class CustomerSearchBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String nickName;
        private String mobile;
        private String headImg;
        private String createTime;
        /**
         * origin and originTerminal are Integer, so they can be null, unlike the int id, which
         * defaults to 0; none of these three has a getter here.
         */
        private Integer origin;
        private Integer originTerminal;

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

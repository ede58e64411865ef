/*
 * Wraps a login answer that offers several accounts: status and errMsg on top, then DataBeanX with
 * the answer type, the key and the list of accounts, each a DataBean with id, avatar, name, type
 * name and mobile. Each level may be null when the answer lacks it.
 */
package com.sylavio.YMSJ.data.beans;

import java.util.List;

/**
 * Login answer of type 2: several accounts on one mobile; the key goes back with the chosen one.
 */
public class WxResponseBean1 {
    private int status;
    private String errMsg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * DataBeanX keeps a name distinct from the nested DataBean it holds, so both can be referred
     * to in this file without clashing.
     */
    public static class DataBeanX {
        private int type;
        private String key;
        /**
         * Null until set; getData returns the stored list itself.
         */
        private List<DataBean> data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * id is each entry's only int field; the rest are strings kept as given.
             */
            private int id;
            private String headImg;
            private String userName;
            private String userTypeName;
            private String mobile;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserTypeName() {
                return userTypeName;
            }

            public void setUserTypeName(String userTypeName) {
                this.userTypeName = userTypeName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}

/*
 * Holds one page of addresses: the paging counters pageNum, pageSize, total and pages, plus the
 * rows in result. The outer class has getters only, so its values are never changed through this
 * code. ResultBean instead pairs its fields with setters, so a row can be filled in field by
 * field. Each row mixes personal fields such as contact, sex and age with company fields such as
 * companyName, industry, label and number.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址 / 客户地址分页列表（pageNum、pageSize、total、pages、result）
 * ResultBean 同时用作新增、编辑地址的请求体；perType 为页面区分用（1 我的地址，2 客户地址）
 */
public class AddressListBean implements Serializable {
    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    /**
     * This is null if result was never filled, so check it before iterating.
     */
    private List<ResultBean> result;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * ResultBean also implements Serializable, because Java serialization of an AddressListBean
     * must serialize every row reachable through result.
     */
    public static class ResultBean implements Serializable {
        private int id;
        private int userId;
        private int pid;
        private String contact;
        private String mobile;
        /**
         * sex is an int code while age is a String here. CompanyAddressBean's address keeps age as
         * an int, so copying between the two needs a conversion.
         */
        private int sex;
        private String age;
        private String province;
        private String city;
        private String region;
        private String street;
        /**
         * defaultAddress and deleted both start false; deleted can be set but has no getter in
         * this class.
         */
        private boolean defaultAddress;
        private boolean deleted;
        private int type;
        /**
         * perType has both a getter and a setter, so a row can be tagged after it is loaded,
         * unlike type, which has only a getter.
         */
        private int perType;
        private String companyName;
        private String industry;
        private String label;
        private String number;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public int getPid() {
            return pid;
        }

        public String getContact() {
            return contact;
        }

        public String getMobile() {
            return mobile;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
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

        public String getStreet() {
            return street;
        }

        public boolean isDefaultAddress() {
            return defaultAddress;
        }

        /**
         * This changes only this row; it does not clear defaultAddress on any other row in the
         * list.
         */
        public void setDefaultAddress(boolean defaultAddress) {
            this.defaultAddress = defaultAddress;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public int getType() {
            return type;
        }

        public int getPerType() {
            return perType;
        }

        public void setPerType(int perType) {
            this.perType = perType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getIndustry() {
            return industry;
        }

        public String getLabel() {
            return label;
        }

        public String getNumber() {
            return number;
        }

        /**
         * The setters from here down cover fields that otherwise have only getters, so a row can
         * be built from nothing. id, userId and pid stay 0 unless they are set.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}

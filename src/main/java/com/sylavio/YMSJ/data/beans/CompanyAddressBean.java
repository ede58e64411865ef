/*
 * Wraps a single address object whose fields are all read-only. The fields cover company details
 * as well as personal ones such as sex and age.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 用户公司/个人地址（GET /api/app/user/address/type/{id}?type=）
 */
public class CompanyAddressBean implements Serializable {
    /**
     * Inside this class, AddressBean names the nested class below, not the package-level
     * AddressBean, because the nested declaration shadows it.
     */
    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    public static class AddressBean implements Serializable {
        private String companyName;
        private String contact;
        private String mobile;
        private String province;
        private String city;
        private String region;
        private String street;
        private String industry;
        private String label;
        private String number;
        private int sex;
        /**
         * sex and age are ints here, so they read 0 when absent. AddressListBean.ResultBean keeps
         * age as a String, so copying between them needs a conversion.
         */
        private int age;

        public String getCompanyName() {
            return companyName;
        }

        public String getContact() {
            return contact;
        }

        public String getMobile() {
            return mobile;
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

        public String getIndustry() {
            return industry;
        }

        public String getLabel() {
            return label;
        }

        public String getNumber() {
            return number;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }
    }
}

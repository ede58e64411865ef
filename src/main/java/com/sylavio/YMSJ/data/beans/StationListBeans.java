/*
 * One page of service station results with the page count and total. Each station carries its
 * location, contact details, images, description and business details. Every field is a plain
 * read-write property. Nothing here validates or derives values, so pages, total and the list size
 * are set independently.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 门店（服务站）列表
 */
public class StationListBeans implements Serializable {

    /**
     * pages and total describe the whole query while result holds only the current page, so
     * result.size() can be smaller than total.
     */
    private int pages;
    private int total;
    /**
     * Null until set, so check it before iterating.
     */
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * A primitive int id, so a missing id reads as 0.
         */
        private int id;
        private String name;
        private String address;
        private String contactPhone;
        /**
         * coverImage is one image reference and imgs is a separate single string; nothing here
         * splits imgs into several.
         */
        private String coverImage;
        private String imgs;
        private String introduction;
        /**
         * Latitude and longitude are primitive doubles, so a station without coordinates reads as
         * 0.0, 0.0 rather than null. Distance code must not take that point as a real location.
         */
        private double latitude;
        private double longitude;
        /**
         * satisfaction, employeeNum and stationArea are ints with no unit or range defined here,
         * and each reads 0 when unset.
         */
        private int satisfaction;
        private int employeeNum;
        private int stationArea;
        /**
         * Established time and business hours are text; the bean does not parse them or check that
         * the closing time follows the opening time.
         */
        private String establishedTime;
        private String businessHoursStart;
        private String businessHoursEnd;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(int satisfaction) {
            this.satisfaction = satisfaction;
        }

        public int getEmployeeNum() {
            return employeeNum;
        }

        public void setEmployeeNum(int employeeNum) {
            this.employeeNum = employeeNum;
        }

        public int getStationArea() {
            return stationArea;
        }

        public void setStationArea(int stationArea) {
            this.stationArea = stationArea;
        }

        public String getEstablishedTime() {
            return establishedTime;
        }

        public void setEstablishedTime(String establishedTime) {
            this.establishedTime = establishedTime;
        }

        public String getBusinessHoursStart() {
            return businessHoursStart;
        }

        public void setBusinessHoursStart(String businessHoursStart) {
            this.businessHoursStart = businessHoursStart;
        }

        public String getBusinessHoursEnd() {
            return businessHoursEnd;
        }

        public void setBusinessHoursEnd(String businessHoursEnd) {
            this.businessHoursEnd = businessHoursEnd;
        }

    }
}

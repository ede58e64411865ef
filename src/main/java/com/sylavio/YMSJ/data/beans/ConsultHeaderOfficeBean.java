/*
 * One headline or video item. It has text fields (title, name, summary, text), media addresses
 * (thumbnail, imgUrl, coverImage, detailImg, mobileUrl), counts, a live id and status, and a list
 * of category links. Every field has both a getter and a setter, so the object can be filled from
 * data or by hand. ConsultHeaderOfficeInfoBean holds a page of these in its result list.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 头条 / 视频
 */
public class ConsultHeaderOfficeBean implements Serializable {
    /**
     * liveId is declared apart from the other fields and its accessors sit at the end of the
     * class; it reads 0 when absent.
     */
    private int liveId;


    private int id;
    private String title;
    private String name;
    private String summary;
    private String text;
    private String linkTo;
    private String createTime;
    private String thumbnail;
    private String imgUrl;
    /**
     * viewCount and watchTimes are Strings, not numbers, so adding to them or sorting by them
     * needs parsing, which throws on null or non-numeric text.
     */
    private String viewCount;
    private String coverImage;
    private String detailImg;
    private String mobileUrl;
    private String watchTimes;
    /**
     * liveStatus is an int code that reads 0 when absent; this class gives no meaning to its
     * values.
     */
    private int liveStatus;
    /**
     * The field is named categoryRelationListBeanList, so a mapper that matches on field names
     * fills it only when the data uses that same key.
     */
    private List<CategoryRelationListBean> categoryRelationListBeanList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public String getWatchTimes() {
        return watchTimes;
    }

    public void setWatchTimes(String watchTimes) {
        this.watchTimes = watchTimes;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public List<CategoryRelationListBean> getCategoryRelationListBeanList() {
        return categoryRelationListBeanList;
    }

    public void setCategoryRelationListBeanList(List<CategoryRelationListBean> categoryRelationListBeanList) {
        this.categoryRelationListBeanList = categoryRelationListBeanList;
    }

    /**
     * Serializable, so the category list travels with its item under Java serialization; each
     * entry pairs a categoryId with its categoryName.
     */
    public static class CategoryRelationListBean implements Serializable {

        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }
}

/*
 * Describes one page of the product media pager: whether it is a video or an image, and the URL it
 * loads.
 */
package com.sylavio.YMSJ.viewpresent.productdetail.bean;

public class ProductDetailBannerBean {

    /**
     * 标记是视频还是图片，
     * false为图片
     * true为视频
     */
    private boolean videoOrImage;
    /**
     * For images, a value that does not start with "http" is prefixed by the adapter; video URLs
     * are used unchanged.
     */
    private String sourceUrl;

    public boolean isVideoOrImage() {
        return videoOrImage;
    }

    public void setVideoOrImage(boolean videoOrImage) {
        this.videoOrImage = videoOrImage;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public ProductDetailBannerBean(boolean videoOrImage, String sourceUrl) {
        this.videoOrImage = videoOrImage;
        this.sourceUrl = sourceUrl;
    }
}

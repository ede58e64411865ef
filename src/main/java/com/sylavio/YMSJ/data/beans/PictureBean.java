/*
 * Stores one picture string with a boolean type flag, each behind a plain getter and setter; the
 * flag reads false on a new instance until setType(true) is called.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 上传的图片（type 为 true 时是已上传的图片地址）
 */
public class PictureBean {
    private String picture;
    private boolean type;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

}

/*
 * One headline item: an id, a title, a body text and a linkTo target, each with a getter and a
 * setter.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 头条轮播
 */
public class CarouseInfoBean implements Serializable {

    private int id;
    private String title;
    private String text;
    /**
     * linkTo is kept as a plain String and is not parsed here, so an empty or malformed value
     * reaches callers unchanged.
     */
    private String linkTo;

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
}

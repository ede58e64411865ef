/*
 * Serializable message entry holding an id, title, content, creation time and read status. Only id
 * has a setter, so the other fields keep whatever was written into them directly.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class NewsResponseNew implements Serializable {
    private String id;

    private String content;
    private String createTime;
    private int readStatus;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

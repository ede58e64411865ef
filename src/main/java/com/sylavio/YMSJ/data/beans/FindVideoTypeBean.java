/*
 * Holds a type's id and name, both strings with plain getters and setters; compare ids with
 * equals, not ==.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 内容 / 视频类型
 */
public class FindVideoTypeBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Read-only record of an int id and four strings with no setters. Each field holds its Java
 * default unless reflection or deserialization fills it.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 健康大使信息（GET /api/app/user/ambassador）
 */
public class HealthBean implements Serializable {
    private int id;
    private String nickName;
    private String mobile;
    private String headImg;
    private String stationName;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getStationName() {
        return stationName;
    }
}

/*
 * Holds the id, avatar, nickname and birthday sent when editing the user's profile; it has setters
 * only, so callers fill it and nothing in the class reads the values back.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 修改个人信息请求体（PATCH /api/app/user）：头像、昵称、生日
 */
public class PersonnalInformationBean implements Serializable {
    private int id;
    private String headImg;
    private String nickName;
    private String birthday;

    public void setId(int id) {
        this.id = id;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}

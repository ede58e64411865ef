/*
 * Immutable message-and-type pair: the constructor sets both fields once, and after that they are
 * only read.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 个人信息修改事件：type 1 头像，2 昵称，3 生日
 */
public class HeadImgMessEvent {
    private String message;
    private int type;

    public HeadImgMessEvent(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}

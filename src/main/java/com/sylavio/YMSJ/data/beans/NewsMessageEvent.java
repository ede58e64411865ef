/*
 * Immutable notice of an unread-count change: both values are fixed by the constructor and only
 * read afterwards.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 消息数量变化通知：type 1 系统消息，2 总部消息；num 未读数
 */
public class NewsMessageEvent {

    private int type;
    private int num;

    public NewsMessageEvent(int type, int num) {
        this.type = type;
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}

/*
 * Same shape as CustomerMessageEvent but a distinct class, so an instanceof check or a type-keyed
 * handler can tell the two apart.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 客户列表切换账号事件（个人列表发出）
 */
public class CustomerMessageEvent1 {
    private int position;
    private String account;

    public CustomerMessageEvent1(int position, String account) {
        this.position = position;
        this.account = account;
    }

    public int getPosition() {
        return position;
    }

    public String getAccount() {
        return account;
    }
}

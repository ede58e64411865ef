/*
 * Carries a list position and an account string, both set only in the constructor and then exposed
 * read-only through two getters.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 客户列表切换账号事件（对公列表发出）
 */
public class CustomerMessageEvent {
    private int position;
    private String account;

    public CustomerMessageEvent(int position, String account) {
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

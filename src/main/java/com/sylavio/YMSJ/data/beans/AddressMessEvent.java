/*
 * Immutable event holding one int type, fixed in the constructor and only read afterwards.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 地址变化事件（type 100：地址已修改，需刷新默认地址）
 */
public class AddressMessEvent {
    private int type;

    public AddressMessEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

/*
 * Holds only the id from the response, which stays 0 if it is absent.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 地址新增、编辑、删除、设为默认的返回
 */
public class AddressResponseBean implements Serializable {
    private int id;

    public int getId() {
        return id;
    }
}

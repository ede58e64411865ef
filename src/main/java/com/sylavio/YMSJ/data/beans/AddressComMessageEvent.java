/*
 * Holds a single int result code from the work-order address picker, read and written through
 * getMessage and setMessage.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * @description 工单地址选择结果：1地址 2收货人 3联系方式
 */
public class AddressComMessageEvent {

    int type;

    public AddressComMessageEvent(int message) {
        type=message;
    }


    public int getMessage() {
        return type;
    }

    public void setMessage(int message) {
        type=message;
    }

}

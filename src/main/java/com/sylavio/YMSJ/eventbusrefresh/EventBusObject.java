/*
 * Message wrapper pairing an int code with an optional payload; getInstance sets only the code,
 * leaving data null.
 */
package com.sylavio.YMSJ.eventbusrefresh;

/**
 * Description:消息实体类
 */
public class EventBusObject<T> {
    public int what;
    public T data;

    public static EventBusObject getInstance(int what) {
        EventBusObject object = new EventBusObject();
        object.what = what;
        return object;
    }
}

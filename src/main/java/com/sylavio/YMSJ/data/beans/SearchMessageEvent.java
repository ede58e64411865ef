package com.sylavio.YMSJ.data.beans;

/**
 * 搜索关键字（EventBus 事件）
 */
public class SearchMessageEvent {
    /**
     * Set once in the constructor and given no setter, so an event's key never changes after
     * creation.
     */
    private String key;

    public SearchMessageEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

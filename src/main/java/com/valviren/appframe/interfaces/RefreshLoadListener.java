/*
 * The refresh bases fetch and invoke it on each gesture; implementations read the page number from
 * the view.
 */
package com.valviren.appframe.interfaces;

/**
 * 功能描述：刷新/加载更多时请求数据
 */
public interface RefreshLoadListener {
    void load();
}

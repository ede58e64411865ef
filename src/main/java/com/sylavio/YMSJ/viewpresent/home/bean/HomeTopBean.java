/*
 * Plain holder whose list is null until set, and is stored and returned as the same object, not
 * copied.
 */
package com.sylavio.YMSJ.viewpresent.home.bean;

import java.util.List;

/**
 * 首页顶部（轮播图片）
 */
public class HomeTopBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}

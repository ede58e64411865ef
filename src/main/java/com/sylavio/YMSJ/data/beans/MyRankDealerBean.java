/*
 * Serializable holder for one dealer's ranking row: a head image reference, a real name, a sales
 * amount, current and previous sort positions, and a champion count. Each field is read and
 * written through a plain getter and setter with no checks.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 我的经销商排名
 */
public class MyRankDealerBean implements Serializable {

    private String headImage;
    private String realName;
    private double salesAccount;
    /**
     * Primitive int and double fields default to 0 when never set, so an unset rank or amount
     * reads as 0 rather than null.
     */
    private int sort;
    private int lastSort;
    private int championCount;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getSalesAccount() {
        return salesAccount;
    }

    public void setSalesAccount(double salesAccount) {
        this.salesAccount = salesAccount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getLastSort() {
        return lastSort;
    }

    public void setLastSort(int lastSort) {
        this.lastSort = lastSort;
    }

    public int getChampionCount() {
        return championCount;
    }

    public void setChampionCount(int championCount) {
        this.championCount = championCount;
    }
}

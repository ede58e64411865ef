/*
 * Carries one ranking row as plain data, five ints and one String, with getters and setters and no
 * logic.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 服务站排名实体
 */
public class MyRankServiceStationBean {

    private int id;
    /**
     * Declared int, so a fractional amount cannot be held here, whereas RankDealerTopBean keeps a
     * field of the same name as a double.
     */
    private int salesAccount;
    private int sort;
    private String stationName;
    /**
     * Stored beside sort but never compared with it here; any difference must be worked out by the
     * caller, e.g. sort 3 and lastSort 5 differ by 2.
     */
    private int lastSort;
    private int championCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSalesAccount() {
        return salesAccount;
    }

    public void setSalesAccount(int salesAccount) {
        this.salesAccount = salesAccount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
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

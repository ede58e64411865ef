/*
 * Carries one dealer ranking row as plain data with getters and setters and no logic.
 */
package com.sylavio.YMSJ.data.beans;

public class RankDealerTopBean {

    private int id;
    /**
     * Kept apart from id; the two ints are never compared or linked here.
     */
    private int dealerId;
    /**
     * A double, unlike the int salesAccount in MyRankServiceStationBean.
     */
    private double salesAccount;
    private int sort;
    private String dealerName;
    private int linkCount;
    /**
     * An int rather than a boolean, so any value can be stored; the class does not limit it to 0
     * and 1.
     */
    private int hasPraised;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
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

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public int getLinkCount() {
        return linkCount;
    }

    public void setLinkCount(int linkCount) {
        this.linkCount = linkCount;
    }

    public int getHasPraised() {
        return hasPraised;
    }

    public void setHasPraised(int hasPraised) {
        this.hasPraised = hasPraised;
    }
}

/*
 * Holds one service-station ranking row: record id, station id and name, sales amount, sort
 * position, a link count and an int praise value, each behind a plain getter and setter.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 服务站排名
 */
public class RankServiceStationTopBean implements Serializable {

    private int id;
    private int stationId;
    private String stationName;
    private double salesAccount;
    /**
     * Stored as given; nothing here orders rows by sort or by salesAccount, or checks that the two
     * agree.
     */
    private int sort;
    private int linkCount;
    /**
     * An int rather than a boolean, with no meaning assigned to its values in this class; it reads
     * 0 when never set.
     */
    private int hasPraised;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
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

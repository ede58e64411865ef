/*
 * Holds the detail of one device as read-only values: connection, status, cost name, engineer
 * contact, online time, money, several usage-day counts, and a nested StationDTOBean with the
 * station's name and contact phone. Nothing is computed here; each getter returns its field as set
 * by reflection or Java deserialization.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class MyDevicesDetailBean implements Serializable {
    private String connectionStr;
    /**
     * The usage-day values are Strings rather than numbers, so arithmetic on them needs parsing
     * first, and a missing value is null, not 0.
     */
    private String ctoUsedDays;
    private String currentCostName;
    private String deviceStatus;
    private String engineerName;
    private String engineerPhone;
    private String lastOnlineTime;
    /**
     * money is a double, so sums use binary floating point; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double money;
    private String ppUsedDays;
    private int renewStatus;
    private String roUsedDays;
    private String sn;
    /**
     * stationDTO is null until set, so check it before calling getName() or getContactPhone().
     */
    private StationDTOBean stationDTO;
    private String t33UsedDays;
    private String tds;
    private String udfUsedDays;
    private String useTime;

    public String getConnectionStr() {
        return connectionStr;
    }

    public String getCtoUsedDays() {
        return ctoUsedDays;
    }

    public String getCurrentCostName() {
        return currentCostName;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public String getEngineerPhone() {
        return engineerPhone;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime;
    }

    public double getMoney() {
        return money;
    }

    public String getPpUsedDays() {
        return ppUsedDays;
    }

    public int getRenewStatus() {
        return renewStatus;
    }

    public String getRoUsedDays() {
        return roUsedDays;
    }

    public String getSn() {
        return sn;
    }

    public StationDTOBean getStationDTO() {
        return stationDTO;
    }

    public String getT33UsedDays() {
        return t33UsedDays;
    }

    public String getTds() {
        return tds;
    }

    public String getUdfUsedDays() {
        return udfUsedDays;
    }

    public String getUseTime() {
        return useTime;
    }

    public static class StationDTOBean implements Serializable {
        private String contactPhone;
        private String name;

        public String getContactPhone() {
            return contactPhone;
        }

        public String getName() {
            return name;
        }
    }
}

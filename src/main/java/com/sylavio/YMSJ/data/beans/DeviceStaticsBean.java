/*
 * Holds nine read-only counters: eight for home water devices (accept, assign, complete,
 * installing, new install, renew, total, wait-renew) and one for public water agents.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class DeviceStaticsBean implements Serializable {
    /**
     * Every counter is an int with only a getter, so any counter never assigned reads as 0.
     */
    private int homeWaterAcceptCount;
    private int homeWaterAssignCount;
    private int homeWaterCompleteCount;
    private int homeWaterInstallingCount;
    private int homeWaterNewInstallCount;
    private int homeWaterRenewCount;
    /**
     * homeWaterTotalCount is stored separately; nothing here checks it against the other home
     * counters, so do not assume it equals their sum.
     */
    private int homeWaterTotalCount;
    private int homeWaterWaitRenewCount;
    private int publicWaterAgentTotalCount;

    public int getHomeWaterAcceptCount() {
        return homeWaterAcceptCount;
    }

    public int getHomeWaterAssignCount() {
        return homeWaterAssignCount;
    }

    public int getHomeWaterCompleteCount() {
        return homeWaterCompleteCount;
    }

    public int getHomeWaterInstallingCount() {
        return homeWaterInstallingCount;
    }

    public int getHomeWaterNewInstallCount() {
        return homeWaterNewInstallCount;
    }

    public int getHomeWaterRenewCount() {
        return homeWaterRenewCount;
    }

    public int getHomeWaterTotalCount() {
        return homeWaterTotalCount;
    }

    public int getHomeWaterWaitRenewCount() {
        return homeWaterWaitRenewCount;
    }

    public int getPublicWaterAgentTotalCount() {
        return publicWaterAgentTotalCount;
    }
}

/*
 * Request body with setters only: callers fill the int fields and the company details, and this
 * class never reads any of them back.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class DistributorBean implements Serializable {
    private int destRoleLevel;
    private int distributorId;
    private int orderSouce;
    private int orderType;
    private int roleLevel;
    /**
     * 企业信息（升级/续费时提交）
     */
    private Object userCompanyApply;

    public void setDestRoleLevel(int destRoleLevel) {
        this.destRoleLevel = destRoleLevel;
    }

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public void setOrderSouce(int orderSouce) {
        this.orderSouce = orderSouce;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    /**
     * Both overloads write the same field, so a later call replaces whatever an earlier call
     * stored, whichever type it was.
     */
    public void setUserCompanyApply(UpGradeBean.UserCompanyApplyBean userCompanyApply) {
        this.userCompanyApply = userCompanyApply;
    }

    public void setUserCompanyApply(EnterpriseInformationConfirmMainBean.UserCompanyDTOBean userCompanyApply) {
        this.userCompanyApply = userCompanyApply;
    }
}

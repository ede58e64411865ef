/*
 * Read-only set of fifteen fee values, all held as strings rather than numbers, with getters only.
 * Callers must parse them, for example with BigDecimal, before summing. A null or non-numeric
 * value makes that parse throw.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class HomeReportBean implements Serializable {
    /**
     * A String keeps the exact decimal text, so "12.30" stays "12.30", whereas a double would
     * print 12.3.
     */
    private String investmentRegistSaleFee;
    private String investmentRenewSaleFee;
    private String investmentTotalSaleFee;
    private String investmentUpgradeSaleFee;
    private String jkpgSaleFee;
    private String jkspSaleFee;
    private String jsfwSaleFee;
    private String jybnSaleFee;
    private String jyllSaleFee;
    private String productTotalSaleFee;
    private String renewTotalSaleFee;
    /**
     * The class never derives one field from the others, so a total and its parts are only as
     * consistent as the values put in.
     */
    private String saleTotalFee;
    private String swkjSaleFee;
    private String sybnSaleFee;
    private String syllSaleFee;

    public String getInvestmentRegistSaleFee() {
        return investmentRegistSaleFee;
    }

    public String getInvestmentRenewSaleFee() {
        return investmentRenewSaleFee;
    }

    public String getInvestmentTotalSaleFee() {
        return investmentTotalSaleFee;
    }

    public String getInvestmentUpgradeSaleFee() {
        return investmentUpgradeSaleFee;
    }

    public String getJkpgSaleFee() {
        return jkpgSaleFee;
    }

    public String getJkspSaleFee() {
        return jkspSaleFee;
    }

    public String getJsfwSaleFee() {
        return jsfwSaleFee;
    }

    public String getJybnSaleFee() {
        return jybnSaleFee;
    }

    public String getJyllSaleFee() {
        return jyllSaleFee;
    }

    public String getProductTotalSaleFee() {
        return productTotalSaleFee;
    }

    public String getRenewTotalSaleFee() {
        return renewTotalSaleFee;
    }

    public String getSaleTotalFee() {
        return saleTotalFee;
    }

    public String getSwkjSaleFee() {
        return swkjSaleFee;
    }

    public String getSybnSaleFee() {
        return sybnSaleFee;
    }

    public String getSyllSaleFee() {
        return syllSaleFee;
    }
}

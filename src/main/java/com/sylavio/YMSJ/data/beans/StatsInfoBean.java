/*
 * Holds a completion time string and two int codes, incomeType and type. Unset codes read as 0, so
 * a missing code cannot be told from a real 0.
 */
package com.sylavio.YMSJ.data.beans;

public class StatsInfoBean {

    private String completeTime;
    private int incomeType;
    private int type;


    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

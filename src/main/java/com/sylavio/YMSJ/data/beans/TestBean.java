/*
 * Holds several unrelated answers in one class: delivery-day settings, logistics details with
 * their traces, a ticket's number, price, status and end time, an order timeout, and income totals
 * with their list. A given answer fills only the fields it carries; every other field keeps its
 * Java default of 0, 0.0 or null, so a reader must know which answer it holds before trusting a
 * value.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 通用返回（物流信息、订单配置、卡号等）
 */
public class TestBean implements Serializable {
    /**
     * One logistics trace step, pairing when it was accepted with where, both kept as plain
     * strings.
     */
    public static class TracesBean implements Serializable {
        private String acceptTime;
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }
    }

    private int deliveryDays;
    private int homeDeliveryDays;
    private String logisticsCompany;
    private String logisticsNo;
    /**
     * Null unless set; the getter returns the stored list itself.
     */
    private List<TracesBean> traces;
    private String ticketNo;
    private double ticketPrice;
    /**
     * Kept as a raw int; this class gives its values no meaning.
     */
    private int ticketStatus;
    private String validEndTime;

    public int getDeliveryDays() {
        return deliveryDays;
    }

    public void setDeliveryDays(int deliveryDays) {
        this.deliveryDays = deliveryDays;
    }

    public int getHomeDeliveryDays() {
        return homeDeliveryDays;
    }

    public void setHomeDeliveryDays(int homeDeliveryDays) {
        this.homeDeliveryDays = homeDeliveryDays;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    /**
     * Has a setter, unlike the income fields below, so callers can fill it by hand.
     */
    private int orderTimeOut;

    public int getOrderTimeOut() {
        return orderTimeOut;
    }

    public void setOrderTimeOut(int orderTimeOut) {
        this.orderTimeOut = orderTimeOut;
    }

    /**
     * The income fields have getters only: nothing shown writes them, so they stay 0, 0.0 or null
     * unless filled field by field.
     */
    private double incomeTotal;

    public double getIncomeTotal() {
        return incomeTotal;
    }

    private int incomeCount;

    public int getIncomeCount() {
        return incomeCount;
    }

    private List<CompleteStatusOfOrderIncomeListBean> incomeList;

    public List<CompleteStatusOfOrderIncomeListBean> getIncomeList() {
        return incomeList;
    }
}

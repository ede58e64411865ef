/*
 * Holds one order record, with water tap, flow and fee values, and passes it between Android
 * components as a Parcelable. writeToParcel writes the ten fields in a fixed sequence. The Parcel
 * constructor, which CREATOR calls, reads them back in exactly that sequence. Numeric fields are
 * primitives, so they cannot hold null and default to 0 when they are never set.
 */
package com.sylavio.YMSJ.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BotOrderBean implements Parcelable {

    /**
     * orderNo : 1113996916563107841
     * orderType : null
     * payStatus : null
     * tapNum : null
     * waterTap : 1
     * waterFlow : 2
     * fee : 50
     * userId : null
     * createTime : 2019-04-02 18:13:53
     */

    private String orderNo;
    private String orderType;
    private int payStatus;
    private int tapNum;
    private int waterTap;
    private String waterFlow;
    /**
     * The fee is stored as a double, so the 50 in the sample becomes 50.0.
     */
    private double fee;
    private String userId;
    private String createTime;
    private String uniqId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getTapNum() {
        return tapNum;
    }

    public void setTapNum(int tapNum) {
        this.tapNum = tapNum;
    }

    public int getWaterTap() {
        return waterTap;
    }

    public void setWaterTap(int waterTap) {
        this.waterTap = waterTap;
    }

    public String getWaterFlow() {
        return waterFlow;
    }

    public void setWaterFlow(String waterFlow) {
        this.waterFlow = waterFlow;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUniqId() {
        return uniqId;
    }

    public void setUniqId(String uniqId) {
        this.uniqId = uniqId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is String, String, int, int, int, String, double, then three Strings. The
        // reader in the constructor must follow it exactly. If the three ints were swapped,
        // payStatus would come back holding the tap number.
        dest.writeString(this.orderNo);
        dest.writeString(this.orderType);
        dest.writeInt(this.payStatus);
        dest.writeInt(this.tapNum);
        dest.writeInt(this.waterTap);
        dest.writeString(this.waterFlow);
        dest.writeDouble(this.fee);
        dest.writeString(this.userId);
        dest.writeString(this.createTime);
        dest.writeString(this.uniqId);
    }

    public BotOrderBean() {
    }

    /**
     * Mirrors writeToParcel step by step. Reading the double fee out of turn would misread every
     * field after it.
     */
    protected BotOrderBean(Parcel in) {
        this.orderNo = in.readString();
        this.orderType = in.readString();
        this.payStatus = in.readInt();
        this.tapNum = in.readInt();
        this.waterTap = in.readInt();
        this.waterFlow = in.readString();
        this.fee = in.readDouble();
        this.userId = in.readString();
        this.createTime = in.readString();
        this.uniqId = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when it rebuilds an order from a parcel or needs
     * an array of them.
     */
    public static final Parcelable.Creator<BotOrderBean> CREATOR = new Parcelable.Creator<BotOrderBean>() {
        @Override
        public BotOrderBean createFromParcel(Parcel source) {
            return new BotOrderBean(source);
        }

        @Override
        public BotOrderBean[] newArray(int size) {
            return new BotOrderBean[size];
        }
    };
}

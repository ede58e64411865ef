/*
 * Describes one unpaid order with read-only fields and moves between components by writing itself
 * to a Parcel as one JSON string. writeToParcel and the CREATOR use Gson in both directions, so a
 * field added here travels without touching the Parcel code.
 */
package com.sylavio.YMSJ.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class UnpaidOrderBean implements Serializable, Parcelable {
    // 通过Intent传递：整体以JSON写入Parcel
    public static final Creator<UnpaidOrderBean> CREATOR = new Creator<UnpaidOrderBean>() {
        @Override
        public UnpaidOrderBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), UnpaidOrderBean.class);
        }

        @Override
        public UnpaidOrderBean[] newArray(int size) {
            return new UnpaidOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips static fields by default, so CREATOR is not written into the JSON.
        dest.writeString(new Gson().toJson(this));
    }

    private String createTime;
    /**
     * fee is kept as a string, not a number, so callers must parse it themselves.
     */
    private String fee;
    private String orderNo;
    private String waterFlow;
    private int waterTap;

    public String getCreateTime() {
        return createTime;
    }

    public String getFee() {
        return fee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getWaterFlow() {
        return waterFlow;
    }

    public int getWaterTap() {
        return waterTap;
    }
}

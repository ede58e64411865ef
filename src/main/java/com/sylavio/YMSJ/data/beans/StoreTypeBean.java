/*
 * Carries one store category, an id with a code and a name, and can travel between Android
 * components as a Parcelable; the Parcel constructor and writeToParcel must use the same field
 * order.
 */
package com.sylavio.YMSJ.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商城分类（供应商）
 */
public class StoreTypeBean implements Parcelable {

    private int id;
    private String code;
    private String name;

    public StoreTypeBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes: int id, then code, then name; swapping the
     * two string reads would hand the code to name.
     */
    protected StoreTypeBean(Parcel in) {
        id = in.readInt();
        code = in.readString();
        name = in.readString();
    }

    /**
     * Android looks this field up by its name to rebuild instances from a Parcel.
     */
    public static final Creator<StoreTypeBean> CREATOR = new Creator<StoreTypeBean>() {
        @Override
        public StoreTypeBean createFromParcel(Parcel in) {
            return new StoreTypeBean(in);
        }

        @Override
        public StoreTypeBean[] newArray(int size) {
            return new StoreTypeBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(name);
    }
}

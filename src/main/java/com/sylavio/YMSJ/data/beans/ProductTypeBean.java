/*
 * Stores an id and a name and can be passed through both Java serialization and Android Parcel.
 * The Parcel constructor reads the int and then the string, in the order writeToParcel writes
 * them, and CREATOR gives Android that constructor to rebuild instances.
 */
package com.sylavio.YMSJ.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 商品分类（按供应商）
 */
public class ProductTypeBean implements Serializable, Parcelable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProductTypeBean() {
    }

    /**
     * Read order must match writeToParcel exactly; changing or adding a field on only one side
     * would misread the parcel.
     */
    protected ProductTypeBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductTypeBean> CREATOR = new Creator<ProductTypeBean>() {
        @Override
        public ProductTypeBean createFromParcel(Parcel in) {
            return new ProductTypeBean(in);
        }

        @Override
        public ProductTypeBean[] newArray(int size) {
            return new ProductTypeBean[size];
        }
    };
}

/*
 * Carries one order's recipient address as nine String fields so it can be passed between Android
 * components as a Parcelable. writeToParcel stores the fields in a fixed order. The Parcel
 * constructor, which CREATOR calls, and readFromParcel both read them back in that same order. Any
 * field that is added, removed or reordered must change in all three places together.
 */
package com.sylavio.YMSJ.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 后台管理：工单用
 */
public class UpdateAddressBean implements Parcelable {

    /**
     * All fields are Strings, so writeString and readString carry null values through a parcel as
     * null.
     */
    private String id;
    private String mainOrderId;
    private String addressId;
    private String addresseeName;
    private String addresseePhone;
    private String addresseeProvince;
    private String addresseeCity;
    private String addresseeRegion;
    private String addresseeStreet;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddresseeName() {
        return addresseeName;
    }

    public void setAddresseeName(String addresseeName) {
        this.addresseeName = addresseeName;
    }

    public String getAddresseePhone() {
        return addresseePhone;
    }

    public void setAddresseePhone(String addresseePhone) {
        this.addresseePhone = addresseePhone;
    }

    public String getAddresseeProvince() {
        return addresseeProvince;
    }

    public void setAddresseeProvince(String addresseeProvince) {
        this.addresseeProvince = addresseeProvince;
    }

    public String getAddresseeCity() {
        return addresseeCity;
    }

    public void setAddresseeCity(String addresseeCity) {
        this.addresseeCity = addresseeCity;
    }

    public String getAddresseeRegion() {
        return addresseeRegion;
    }

    public void setAddresseeRegion(String addresseeRegion) {
        this.addresseeRegion = addresseeRegion;
    }

    public String getAddresseeStreet() {
        return addresseeStreet;
    }

    public void setAddresseeStreet(String addresseeStreet) {
        this.addresseeStreet = addresseeStreet;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the format of the parcel. If it differs from the read order by
        // even one step, for example if the city is written before the province, each later value
        // lands in the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.mainOrderId);
        dest.writeString(this.addressId);
        dest.writeString(this.addresseeName);
        dest.writeString(this.addresseePhone);
        dest.writeString(this.addresseeProvince);
        dest.writeString(this.addresseeCity);
        dest.writeString(this.addresseeRegion);
        dest.writeString(this.addresseeStreet);
    }

    /**
     * Overwrites every field of an existing instance from the parcel, instead of creating a new
     * object as the constructor does.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.mainOrderId = source.readString();
        this.addressId = source.readString();
        this.addresseeName = source.readString();
        this.addresseePhone = source.readString();
        this.addresseeProvince = source.readString();
        this.addresseeCity = source.readString();
        this.addresseeRegion = source.readString();
        this.addresseeStreet = source.readString();
    }

    public UpdateAddressBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. It is protected so that outside
     * code rebuilds instances through CREATOR.
     */
    protected UpdateAddressBean(Parcel in) {
        this.id = in.readString();
        this.mainOrderId = in.readString();
        this.addressId = in.readString();
        this.addresseeName = in.readString();
        this.addresseePhone = in.readString();
        this.addresseeProvince = in.readString();
        this.addresseeCity = in.readString();
        this.addresseeRegion = in.readString();
        this.addresseeStreet = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel and to
     * size arrays of them.
     */
    public static final Parcelable.Creator<UpdateAddressBean> CREATOR = new Parcelable.Creator<UpdateAddressBean>() {
        @Override
        public UpdateAddressBean createFromParcel(Parcel source) {
            return new UpdateAddressBean(source);
        }

        @Override
        public UpdateAddressBean[] newArray(int size) {
            return new UpdateAddressBean[size];
        }
    };
}

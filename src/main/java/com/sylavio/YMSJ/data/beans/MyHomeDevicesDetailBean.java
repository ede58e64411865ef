/*
 * Holds the full state of one home device and lets it pass between Android components as a
 * Parcelable. writeToParcel turns the whole object into one JSON string with a default Gson, and
 * CREATOR rebuilds it by reading that string back and parsing it. The parcel layout is therefore
 * exactly one string, and every instance field travels without per-field code. The fields are
 * read-only apart from the power-on and shut-off weekdays, whose setters carry any in-memory
 * change into the next parcel.
 */
package com.sylavio.YMSJ.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class MyHomeDevicesDetailBean implements Parcelable {
    // 通过Intent传递：整体以JSON写入Parcel
    public static final Creator<MyHomeDevicesDetailBean> CREATOR = new Creator<MyHomeDevicesDetailBean>() {
        // Reads the single string written by writeToParcel and parses it. It must read at the same
        // position the string was written, or Gson receives the wrong text. If the string read is
        // null, Gson returns null instead of an object.
        @Override
        public MyHomeDevicesDetailBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), MyHomeDevicesDetailBean.class);
        }

        // Allocates an array of the requested size whose slots are all null.
        @Override
        public MyHomeDevicesDetailBean[] newArray(int size) {
            return new MyHomeDevicesDetailBean[size];
        }
    };

    /**
     * Returns 0 to declare that the parcel holds no file descriptors, which is true because only a
     * string is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new Gson on each call. A default Gson skips static fields such as CREATOR and omits
     * null fields, so a null String is simply absent from the JSON and reads back as null. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    private String activatingTime;
    private String address;
    private String city;
    private int cycleEmpty;
    private String deviceUserName;
    private String deviceUserPhone;
    private String distributorName;
    private String distributorPhone;
    /**
     * Times are kept as separate hour and minute Strings, so compare them only after parsing: as
     * text, "10" sorts before "9".
     */
    private String emptyHour;
    private String emptyMinute;
    private String engineerName;
    private String engineerPhone;
    /**
     * Three windows, first, second and third, each have their own start and end hour and minute;
     * nothing here checks that a start precedes its end.
     */
    private String firstEndHour;
    private String firstEndMinute;
    /**
     * Filter counters come in pairs of rest days and used days for four filters, all ints that
     * read 0 when absent.
     */
    private int firstFilterRestDays;
    private int firstFilterUsedDays;
    private String firstStartHour;
    private String firstStartMinute;
    private int fourthFilterRestDays;
    private int fourthFilterUsedDays;
    private String heatingFaultStatus;
    private String hotWaterTemperature;
    private String lastOnlineTime;
    private String leaseEndDay;
    private String leaseRestDays;
    private String leaseStartDay;
    private int lockStatus;
    private String mode;
    private String model;
    /**
     * originTds and purifiedTds are Integer, not int, so they stay null when absent, and unboxing
     * a null into an int throws NullPointerException; check for null first.
     */
    private Integer originTds;
    private int powerOnWeekDay;
    private String province;
    private Integer purifiedTds;
    private String region;
    private String secondEndHour;
    private String secondEndMinute;
    private int secondFilterRestDays;
    private int secondFilterUsedDays;
    private String secondStartHour;
    private String secondStartMinute;
    private int shutOffWeekDay;
    private String snCode;
    private String stationName;
    private String stationPhone;
    private int tdsAlarmStatus;
    private int tdsGoodValue;
    private int tdsNotBadValue;
    private String thirdEndHour;
    private String thirdEndMinute;
    private int thirdFilterRestDays;
    private int thirdFilterUsedDays;
    private String thirdStartHour;
    private String thirdStartMinute;
    private int timeCoeff;
    private String warrantyStartDay;
    private int waterLevel;
    private String waterMakingFaultStatus;
    private int waterShortageStatus;
    private int wifiType;
    private String workOrderId;
    private String workStatus;
    /**
     * Gson writes this field under the name online, while the accessor is named isOnline().
     */
    private boolean online;

    public String getActivatingTime() {
        return activatingTime;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public int getCycleEmpty() {
        return cycleEmpty;
    }

    public String getDeviceUserName() {
        return deviceUserName;
    }

    public String getDeviceUserPhone() {
        return deviceUserPhone;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getDistributorPhone() {
        return distributorPhone;
    }

    public String getEmptyHour() {
        return emptyHour;
    }

    public String getEmptyMinute() {
        return emptyMinute;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public String getEngineerPhone() {
        return engineerPhone;
    }

    public String getFirstEndHour() {
        return firstEndHour;
    }

    public String getFirstEndMinute() {
        return firstEndMinute;
    }

    public int getFirstFilterRestDays() {
        return firstFilterRestDays;
    }

    public int getFirstFilterUsedDays() {
        return firstFilterUsedDays;
    }

    public String getFirstStartHour() {
        return firstStartHour;
    }

    public String getFirstStartMinute() {
        return firstStartMinute;
    }

    public int getFourthFilterRestDays() {
        return fourthFilterRestDays;
    }

    public int getFourthFilterUsedDays() {
        return fourthFilterUsedDays;
    }

    public String getHeatingFaultStatus() {
        return heatingFaultStatus;
    }

    public String getHotWaterTemperature() {
        return hotWaterTemperature;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime;
    }

    public String getLeaseEndDay() {
        return leaseEndDay;
    }

    public String getLeaseRestDays() {
        return leaseRestDays;
    }

    public String getLeaseStartDay() {
        return leaseStartDay;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public String getMode() {
        return mode;
    }

    public String getModel() {
        return model;
    }

    public Integer getOriginTds() {
        return originTds;
    }

    public int getPowerOnWeekDay() {
        return powerOnWeekDay;
    }

    /**
     * This is one of only two setters; writeToParcel serializes current field values, so a changed
     * value is included the next time the object is parceled.
     */
    public void setPowerOnWeekDay(int powerOnWeekDay) {
        this.powerOnWeekDay = powerOnWeekDay;
    }

    public String getProvince() {
        return province;
    }

    public Integer getPurifiedTds() {
        return purifiedTds;
    }

    public String getRegion() {
        return region;
    }

    public String getSecondEndHour() {
        return secondEndHour;
    }

    public String getSecondEndMinute() {
        return secondEndMinute;
    }

    public int getSecondFilterRestDays() {
        return secondFilterRestDays;
    }

    public int getSecondFilterUsedDays() {
        return secondFilterUsedDays;
    }

    public String getSecondStartHour() {
        return secondStartHour;
    }

    public String getSecondStartMinute() {
        return secondStartMinute;
    }

    public int getShutOffWeekDay() {
        return shutOffWeekDay;
    }

    /**
     * Like setPowerOnWeekDay, this changes the value in memory, and the value is kept across
     * parceling.
     */
    public void setShutOffWeekDay(int shutOffWeekDay) {
        this.shutOffWeekDay = shutOffWeekDay;
    }

    public String getSnCode() {
        return snCode;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationPhone() {
        return stationPhone;
    }

    public int getTdsAlarmStatus() {
        return tdsAlarmStatus;
    }

    public int getTdsGoodValue() {
        return tdsGoodValue;
    }

    public int getTdsNotBadValue() {
        return tdsNotBadValue;
    }

    public String getThirdEndHour() {
        return thirdEndHour;
    }

    public String getThirdEndMinute() {
        return thirdEndMinute;
    }

    public int getThirdFilterRestDays() {
        return thirdFilterRestDays;
    }

    public int getThirdFilterUsedDays() {
        return thirdFilterUsedDays;
    }

    public String getThirdStartHour() {
        return thirdStartHour;
    }

    public String getThirdStartMinute() {
        return thirdStartMinute;
    }

    public int getTimeCoeff() {
        return timeCoeff;
    }

    public String getWarrantyStartDay() {
        return warrantyStartDay;
    }

    public int getWaterLevel() {
        return waterLevel;
    }

    public String getWaterMakingFaultStatus() {
        return waterMakingFaultStatus;
    }

    public int getWaterShortageStatus() {
        return waterShortageStatus;
    }

    public int getWifiType() {
        return wifiType;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public boolean isOnline() {
        return online;
    }
}

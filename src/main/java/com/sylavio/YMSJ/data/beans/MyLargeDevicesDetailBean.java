/*
 * Holds the detail of one large device split into five sections, config, device, globalConfig,
 * state and station, each a nested static class reached through a getter. Any section may be null
 * until populated, so each getter's result needs a null check before use. Only ConfigBean is
 * Parcelable: it can travel alone through a Parcel, written as one JSON string by Gson and parsed
 * back by its CREATOR. Its setPowerOnWeekDay and setShutOffWeekDay let edited values travel along
 * with it.
 */
package com.sylavio.YMSJ.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class MyLargeDevicesDetailBean implements Serializable {
    private ConfigBean config;
    private DeviceBean device;
    private GlobalConfigBean globalConfig;
    private StateBean state;
    private StationBean station;

    /**
     * Each section getter returns the nested object itself, not a copy, so a change made through
     * ConfigBean's setters is visible to every holder of this instance.
     */
    public ConfigBean getConfig() {
        return config;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public GlobalConfigBean getGlobalConfig() {
        return globalConfig;
    }

    public StateBean getState() {
        return state;
    }

    public StationBean getStation() {
        return station;
    }

    /**
     * Holds the schedule and filter settings. Unlike its sibling sections it implements
     * Parcelable, writing the whole object as a single JSON string, so all fields travel without
     * per-field code.
     */
    public static class ConfigBean implements Parcelable {
        // 通过Intent传递：整体以JSON写入Parcel
        public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
            // Parses the one string written by writeToParcel; Gson returns null if that string is
            // null.
            @Override
            public ConfigBean createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), ConfigBean.class);
            }

            // Allocates an array of the requested size with every slot null.
            @Override
            public ConfigBean[] newArray(int size) {
                return new ConfigBean[size];
            }
        };

        /**
         * Returns 0 because only a string is written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Builds a fresh default Gson on each call. Static fields such as CREATOR are skipped and
         * null Strings are left out, so they read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        private int cycleEmpty;
        /**
         * Times are separate hour and minute Strings; compare them only after parsing, since "10"
         * sorts before "9" as text.
         */
        private String emptyHour;
        private String emptyMinute;
        /**
         * Rest-day counters here cover six filters, first through sixth, against four in the home
         * device bean; all are ints that read 0 when absent.
         */
        private int fifthFilterRestDays;
        /**
         * Three windows each have a start and end hour and minute; no check ties a start to its
         * end.
         */
        private String firstEndHour;
        private String firstEndMinute;
        private int firstFilterRestDays;
        private String firstStartHour;
        private String firstStartMinute;
        private int fourthFilterRestDays;
        private int powerOnWeekDay;
        private String secondEndHour;
        private String secondEndMinute;
        private int secondFilterRestDays;
        private String secondStartHour;
        private String secondStartMinute;
        private int shutOffWeekDay;
        private int sixthFilterRestDays;
        private String thirdEndHour;
        private String thirdEndMinute;
        private int thirdFilterRestDays;
        private String thirdStartHour;
        private String thirdStartMinute;
        private int timeCoeff;

        public int getCycleEmpty() {
            return cycleEmpty;
        }

        public String getEmptyHour() {
            return emptyHour;
        }

        public String getEmptyMinute() {
            return emptyMinute;
        }

        public int getFifthFilterRestDays() {
            return fifthFilterRestDays;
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

        public String getFirstStartHour() {
            return firstStartHour;
        }

        public String getFirstStartMinute() {
            return firstStartMinute;
        }

        public int getFourthFilterRestDays() {
            return fourthFilterRestDays;
        }

        public int getPowerOnWeekDay() {
            return powerOnWeekDay;
        }

        /**
         * Changes stay in memory and are included the next time the object is written to a parcel.
         */
        public void setPowerOnWeekDay(int powerOnWeekDay) {
            this.powerOnWeekDay = powerOnWeekDay;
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
         * Same as setPowerOnWeekDay: the change is made in memory and carried by the next
         * writeToParcel.
         */
        public void setShutOffWeekDay(int shutOffWeekDay) {
            this.shutOffWeekDay = shutOffWeekDay;
        }

        public int getSixthFilterRestDays() {
            return sixthFilterRestDays;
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

        public String getThirdStartHour() {
            return thirdStartHour;
        }

        public String getThirdStartMinute() {
            return thirdStartMinute;
        }

        public int getTimeCoeff() {
            return timeCoeff;
        }
    }

    /**
     * Read-only device facts; unlike ConfigBean, this section implements only Serializable.
     */
    public static class DeviceBean implements Serializable {
        private String activatingTime;
        private String distributorName;
        private String distributorPhone;
        private String engineerName;
        private String engineerPhone;
        private String hotWaterTemperature;
        private String lastOnlineTime;
        private String mode;
        /**
         * purifiedTds is an int, so a missing value reads as 0, not null as it would in the home
         * detail bean's Integer.
         */
        private int purifiedTds;
        private String warranty;
        private int waterLevel;
        private boolean online;

        public String getActivatingTime() {
            return activatingTime;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public String getDistributorPhone() {
            return distributorPhone;
        }

        public String getEngineerName() {
            return engineerName;
        }

        public String getEngineerPhone() {
            return engineerPhone;
        }

        public String getHotWaterTemperature() {
            return hotWaterTemperature;
        }

        public String getLastOnlineTime() {
            return lastOnlineTime;
        }

        public String getMode() {
            return mode;
        }

        public int getPurifiedTds() {
            return purifiedTds;
        }

        public String getWarranty() {
            return warranty;
        }

        public int getWaterLevel() {
            return waterLevel;
        }

        public boolean isOnline() {
            return online;
        }
    }

    /**
     * Holds per-filter day totals for six filters plus tdsGoodValue and tdsNotBadValue; nothing
     * here relates them to the rest-day counts in ConfigBean.
     */
    public static class GlobalConfigBean implements Serializable {
        private int fifthFilterDays;
        private int firstFilterDays;
        private int fourthFilterDays;
        private int secondFilterDays;
        private int sixthFilterDays;
        private int tdsGoodValue;
        private int tdsNotBadValue;
        private int thirdFilterDays;

        public int getFifthFilterDays() {
            return fifthFilterDays;
        }

        public int getFirstFilterDays() {
            return firstFilterDays;
        }

        public int getFourthFilterDays() {
            return fourthFilterDays;
        }

        public int getSecondFilterDays() {
            return secondFilterDays;
        }

        public int getSixthFilterDays() {
            return sixthFilterDays;
        }

        public int getTdsGoodValue() {
            return tdsGoodValue;
        }

        public int getTdsNotBadValue() {
            return tdsNotBadValue;
        }

        public int getThirdFilterDays() {
            return thirdFilterDays;
        }
    }

    /**
     * Status values are ints here, while the home device bean holds heatingFaultStatus and
     * waterMakingFaultStatus as Strings, so values cannot be copied between the two without
     * conversion.
     */
    public static class StateBean implements Serializable {
        private int heatingFaultStatus;
        private int heatingStatus;
        private int killBacteriaStatus;
        private int stopBacteriaStatus;
        private int waterDrainageStatus;
        private int waterMakingFaultStatus;
        /**
         * workStatus is the only String in this section.
         */
        private String workStatus;

        public int getHeatingFaultStatus() {
            return heatingFaultStatus;
        }

        public int getHeatingStatus() {
            return heatingStatus;
        }

        public int getKillBacteriaStatus() {
            return killBacteriaStatus;
        }

        public int getStopBacteriaStatus() {
            return stopBacteriaStatus;
        }

        public int getWaterDrainageStatus() {
            return waterDrainageStatus;
        }

        public int getWaterMakingFaultStatus() {
            return waterMakingFaultStatus;
        }

        public String getWorkStatus() {
            return workStatus;
        }
    }

    /**
     * Holds the station name and contact phone, both null until set.
     */
    public static class StationBean implements Serializable {
        private String contactPhone;
        private String name;

        public String getContactPhone() {
            return contactPhone;
        }

        public String getName() {
            return name;
        }
    }
}

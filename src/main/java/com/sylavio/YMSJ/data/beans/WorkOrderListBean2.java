/*
 * Holds one page of work-order records and moves it between Android components through a Parcel.
 * The outer bean carries four paging numbers and a list of nested records. Each record carries
 * order, device, address, service-period, TDS and filter values, plus a nested list of fault-code
 * counts. Every level writes its fields to a Parcel in one fixed order and reads them back in that
 * same order, either through its protected Parcel constructor (called by its CREATOR) or through
 * readFromParcel on an existing instance. Both lists are written with writeList, so each element
 * is rebuilt through its own CREATOR.
 */
package com.sylavio.YMSJ.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data holder whose setters store values as given with no checks. Any paging numbers,
 * including zero or negative ones, are accepted and come back unchanged after a Parcel round trip.
 */
public class WorkOrderListBean2 implements Parcelable {

    /**
     * The four paging ints default to 0 on a bean built with the no-argument constructor. They are
     * written first, in the order pageNum, pageSize, total, pages, ahead of the result list.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    /**
     * Null on a freshly constructed bean until setResult is called; after any Parcel read it holds
     * a new ArrayList and is never null.
     */
    private List<ResultBean> result;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list itself, so adding or removing records through it changes this bean
     * and what a later writeToParcel sends.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's reference without copying or null checks, so later changes the caller
     * makes to that list show up here.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One work-order record. Object fields (Strings, Booleans, the fault-code list) may be null,
     * and primitive fields default to 0, 0.0 or false when never set. Its Parcel layout is shared
     * by writeToParcel, readFromParcel and the Parcel constructor, and all three must change
     * together.
     */
    public static class ResultBean implements Parcelable {

        private String id;
        private String subOrderId;
        private String mainOrderId;
        private String deviceUserName;
        private String deviceUserPhone;
        private String deviceId;
        private String saleType;
        /**
         * agentType is an int, unlike its String neighbours, so it is written with writeInt
         * between saleType and sn. Reading that slot as a string would shift every later field.
         */
        private int agentType;
        private String sn;
        private String deviceModel;
        private String engineerRealName;
        private String engineerPhone;
        private String province;
        private String city;
        private String region;
        private String address;
        private String dispatchTime;
        private String stationName;
        private String stationPhone;
        private String createTime;
        private String distributorName;
        private String leaseEndDay;
        private String leaseStartDay;
        private String distributorPhone;
        /**
         * A boxed Boolean rather than a boolean, so the value can stay null. It is therefore
         * parceled with writeValue/readValue, which keep null, instead of as a single byte like
         * outOfDate.
         */
        private Boolean hasAdScreen;
        private String serviceProvince;
        private String serviceCity;
        private String serviceRegion;
        private String afterSaleServiceStartDay;
        private String afterSaleServiceEndDay;
        private String warrantyStartDay;
        /**
         * activating and online follow the same nullable Boolean pattern as hasAdScreen and are
         * written back to back after warrantyStartDay.
         */
        private Boolean activating;
        private Boolean online;
        private int lockingStatus;
        /**
         * Each entry pairs a fault code with a count. The list is parceled element by element,
         * each through LockingStatusTextBean's own Parcel methods.
         */
        private List<LockingStatusTextBean> lockingStatusText;
        /**
         * The coefficients are doubles and use writeDouble/readDouble, so they keep full precision
         * across a Parcel.
         */
        private double originTdsCoeff;
        private double purifiedTdsCoeff;
        private int originTds;
        private int purifiedTds;
        private int tdsGoodValue;
        private int tdsNotBadValue;
        /**
         * The six remaining-day counters, first to sixth, are written as one block before the six
         * matching day totals; both blocks keep first-to-sixth order.
         */
        private int firstFilterRestDays;
        private int secondFilterRestDays;
        private int thirdFilterRestDays;
        private int fourthFilterRestDays;
        private int fifthFilterRestDays;
        private int sixthFilterRestDays;
        private int firstFilterDays;
        private int secondFilterDays;
        private int thirdFilterDays;
        private int fourthFilterDays;
        private int fifthFilterDays;
        private int sixthFilterDays;
        /**
         * timeCoeff and flowCoeff come after the filter blocks and before outOfDate, which is the
         * last field in the Parcel layout.
         */
        private double timeCoeff;
        private double flowCoeff;
        /**
         * A primitive boolean, so it has no null state and defaults to false. It is parceled as a
         * single byte.
         */
        private boolean outOfDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubOrderId() {
            return subOrderId;
        }

        public void setSubOrderId(String subOrderId) {
            this.subOrderId = subOrderId;
        }

        public String getMainOrderId() {
            return mainOrderId;
        }

        public void setMainOrderId(String mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public String getDeviceUserName() {
            return deviceUserName;
        }

        public void setDeviceUserName(String deviceUserName) {
            this.deviceUserName = deviceUserName;
        }

        public String getDeviceUserPhone() {
            return deviceUserPhone;
        }

        public void setDeviceUserPhone(String deviceUserPhone) {
            this.deviceUserPhone = deviceUserPhone;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getSaleType() {
            return saleType;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public int getAgentType() {
            return agentType;
        }

        public void setAgentType(int agentType) {
            this.agentType = agentType;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public String getEngineerRealName() {
            return engineerRealName;
        }

        public void setEngineerRealName(String engineerRealName) {
            this.engineerRealName = engineerRealName;
        }

        public String getEngineerPhone() {
            return engineerPhone;
        }

        public void setEngineerPhone(String engineerPhone) {
            this.engineerPhone = engineerPhone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getStationPhone() {
            return stationPhone;
        }

        public void setStationPhone(String stationPhone) {
            this.stationPhone = stationPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDistributorName() {
            return distributorName;
}

        public void setDistributorName(String distributorName) {
            this.distributorName = distributorName;
        }

        public String getLeaseEndDay() {
            return leaseEndDay;
        }

        public void setLeaseEndDay(String leaseEndDay) {
            this.leaseEndDay = leaseEndDay;
        }

        public String getLeaseStartDay() {
            return leaseStartDay;
        }

        public void setLeaseStartDay(String leaseStartDay) {
            this.leaseStartDay = leaseStartDay;
        }

        public String getDistributorPhone() {
            return distributorPhone;
        }

        public void setDistributorPhone(String distributorPhone) {
            this.distributorPhone = distributorPhone;
        }

        /**
         * Returns the boxed value, which may be null; assigning it straight to a boolean unboxes
         * it and throws NullPointerException. The same holds for getActivating and getOnline.
         */
        public Boolean getHasAdScreen() {
            return hasAdScreen;
        }

        public void setHasAdScreen(Boolean hasAdScreen) {
            this.hasAdScreen = hasAdScreen;
        }

        public String getServiceProvince() {
            return serviceProvince;
        }

        public void setServiceProvince(String serviceProvince) {
            this.serviceProvince = serviceProvince;
        }

        public String getServiceCity() {
            return serviceCity;
        }

        public void setServiceCity(String serviceCity) {
            this.serviceCity = serviceCity;
        }

        public String getServiceRegion() {
            return serviceRegion;
        }

        public void setServiceRegion(String serviceRegion) {
            this.serviceRegion = serviceRegion;
        }

        public String getAfterSaleServiceStartDay() {
            return afterSaleServiceStartDay;
        }

        public void setAfterSaleServiceStartDay(String afterSaleServiceStartDay) {
            this.afterSaleServiceStartDay = afterSaleServiceStartDay;
        }

        public String getAfterSaleServiceEndDay() {
            return afterSaleServiceEndDay;
        }

        public void setAfterSaleServiceEndDay(String afterSaleServiceEndDay) {
            this.afterSaleServiceEndDay = afterSaleServiceEndDay;
        }

        public String getWarrantyStartDay() {
            return warrantyStartDay;
        }

        public void setWarrantyStartDay(String warrantyStartDay) {
            this.warrantyStartDay = warrantyStartDay;
        }

        public Boolean getActivating() {
            return activating;
        }

        public void setActivating(Boolean activating) {
            this.activating = activating;
        }

        public Boolean getOnline() {
            return online;
        }

        public void setOnline(Boolean online) {
            this.online = online;
        }

        public int getLockingStatus() {
            return lockingStatus;
        }

        public void setLockingStatus(int lockingStatus) {
            this.lockingStatus = lockingStatus;
        }

        /**
         * Returns the stored list itself, not a copy; after a Parcel read it is never null.
         */
        public List<LockingStatusTextBean> getLockingStatusText() {
            return lockingStatusText;
        }

        public void setLockingStatusText(List<LockingStatusTextBean> lockingStatusText) {
            this.lockingStatusText = lockingStatusText;
        }

        public double getOriginTdsCoeff() {
            return originTdsCoeff;
        }

        public void setOriginTdsCoeff(double originTdsCoeff) {
            this.originTdsCoeff = originTdsCoeff;
        }

        public double getPurifiedTdsCoeff() {
            return purifiedTdsCoeff;
        }

        public void setPurifiedTdsCoeff(double purifiedTdsCoeff) {
            this.purifiedTdsCoeff = purifiedTdsCoeff;
        }

        public int getOriginTds() {
            return originTds;
        }

        public void setOriginTds(int originTds) {
            this.originTds = originTds;
        }

        public int getPurifiedTds() {
            return purifiedTds;
        }

        public void setPurifiedTds(int purifiedTds) {
            this.purifiedTds = purifiedTds;
        }

        public int getTdsGoodValue() {
            return tdsGoodValue;
        }

        public void setTdsGoodValue(int tdsGoodValue) {
            this.tdsGoodValue = tdsGoodValue;
        }

        public int getTdsNotBadValue() {
            return tdsNotBadValue;
        }

        public void setTdsNotBadValue(int tdsNotBadValue) {
            this.tdsNotBadValue = tdsNotBadValue;
        }

        public int getFirstFilterRestDays() {
            return firstFilterRestDays;
        }

        public void setFirstFilterRestDays(int firstFilterRestDays) {
            this.firstFilterRestDays = firstFilterRestDays;
        }

        public int getSecondFilterRestDays() {
            return secondFilterRestDays;
        }

        public void setSecondFilterRestDays(int secondFilterRestDays) {
            this.secondFilterRestDays = secondFilterRestDays;
        }

        public int getThirdFilterRestDays() {
            return thirdFilterRestDays;
        }

        public void setThirdFilterRestDays(int thirdFilterRestDays) {
            this.thirdFilterRestDays = thirdFilterRestDays;
        }

        public int getFourthFilterRestDays() {
            return fourthFilterRestDays;
        }

        public void setFourthFilterRestDays(int fourthFilterRestDays) {
            this.fourthFilterRestDays = fourthFilterRestDays;
        }

        public int getFifthFilterRestDays() {
            return fifthFilterRestDays;
        }

        public void setFifthFilterRestDays(int fifthFilterRestDays) {
            this.fifthFilterRestDays = fifthFilterRestDays;
        }

        public int getSixthFilterRestDays() {
            return sixthFilterRestDays;
        }

        public void setSixthFilterRestDays(int sixthFilterRestDays) {
            this.sixthFilterRestDays = sixthFilterRestDays;
        }

        public int getFirstFilterDays() {
            return firstFilterDays;
        }

        public void setFirstFilterDays(int firstFilterDays) {
            this.firstFilterDays = firstFilterDays;
        }

        public int getSecondFilterDays() {
            return secondFilterDays;
        }

        public void setSecondFilterDays(int secondFilterDays) {
            this.secondFilterDays = secondFilterDays;
        }

        public int getThirdFilterDays() {
            return thirdFilterDays;
        }

        public void setThirdFilterDays(int thirdFilterDays) {
            this.thirdFilterDays = thirdFilterDays;
        }

        public int getFourthFilterDays() {
            return fourthFilterDays;
        }

        public void setFourthFilterDays(int fourthFilterDays) {
            this.fourthFilterDays = fourthFilterDays;
        }

        public int getFifthFilterDays() {
            return fifthFilterDays;
        }

        public void setFifthFilterDays(int fifthFilterDays) {
            this.fifthFilterDays = fifthFilterDays;
        }

        public int getSixthFilterDays() {
            return sixthFilterDays;
        }

        public void setSixthFilterDays(int sixthFilterDays) {
            this.sixthFilterDays = sixthFilterDays;
        }

        public double getTimeCoeff() {
            return timeCoeff;
        }

        public void setTimeCoeff(double timeCoeff) {
            this.timeCoeff = timeCoeff;
        }

        public double getFlowCoeff() {
            return flowCoeff;
        }

        public void setFlowCoeff(double flowCoeff) {
            this.flowCoeff = flowCoeff;
        }

        /**
         * Uses the is-prefix because the field is a primitive boolean, unlike the Boolean getters
         * above.
         */
        public boolean isOutOfDate() {
            return outOfDate;
        }

        public void setOutOfDate(boolean outOfDate) {
            this.outOfDate = outOfDate;
        }

        /**
         * Returns 0 because no field holds a file descriptor, the only special content
         * describeContents reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the Parcel contract, because a Parcel carries no field names.
         * readFromParcel and the Parcel constructor read the same types in the same order.
         * Swapping two writes, or adding a field in only one method, shifts every later read, for
         * example reading an int where a string was written. flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.subOrderId);
            dest.writeString(this.mainOrderId);
            dest.writeString(this.deviceUserName);
            dest.writeString(this.deviceUserPhone);
            dest.writeString(this.deviceId);
            dest.writeString(this.saleType);
            dest.writeInt(this.agentType);
            dest.writeString(this.sn);
            dest.writeString(this.deviceModel);
            dest.writeString(this.engineerRealName);
            dest.writeString(this.engineerPhone);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.region);
            dest.writeString(this.address);
            dest.writeString(this.dispatchTime);
            dest.writeString(this.stationName);
            dest.writeString(this.stationPhone);
            dest.writeString(this.createTime);
            dest.writeString(this.distributorName);
            dest.writeString(this.leaseEndDay);
            dest.writeString(this.leaseStartDay);
            dest.writeString(this.distributorPhone);
            // writeValue writes a type tag before the value, so a null Boolean is stored as a null
            // tag and read back as null rather than false.
            dest.writeValue(this.hasAdScreen);
            dest.writeString(this.serviceProvince);
            dest.writeString(this.serviceCity);
            dest.writeString(this.serviceRegion);
            dest.writeString(this.afterSaleServiceStartDay);
            dest.writeString(this.afterSaleServiceEndDay);
            dest.writeString(this.warrantyStartDay);
            dest.writeValue(this.activating);
            dest.writeValue(this.online);
            dest.writeInt(this.lockingStatus);
            // writeList writes the element count, then each element with writeValue, which records
            // the element's class name before calling its writeToParcel. A null list is written as
            // a count of -1.
            dest.writeList(this.lockingStatusText);
            dest.writeDouble(this.originTdsCoeff);
            dest.writeDouble(this.purifiedTdsCoeff);
            dest.writeInt(this.originTds);
            dest.writeInt(this.purifiedTds);
            dest.writeInt(this.tdsGoodValue);
            dest.writeInt(this.tdsNotBadValue);
            dest.writeInt(this.firstFilterRestDays);
            dest.writeInt(this.secondFilterRestDays);
            dest.writeInt(this.thirdFilterRestDays);
            dest.writeInt(this.fourthFilterRestDays);
            dest.writeInt(this.fifthFilterRestDays);
            dest.writeInt(this.sixthFilterRestDays);
            dest.writeInt(this.firstFilterDays);
            dest.writeInt(this.secondFilterDays);
            dest.writeInt(this.thirdFilterDays);
            dest.writeInt(this.fourthFilterDays);
            dest.writeInt(this.fifthFilterDays);
            dest.writeInt(this.sixthFilterDays);
            dest.writeDouble(this.timeCoeff);
            dest.writeDouble(this.flowCoeff);
            // Encodes true as 1 and false as 0. The readers treat any non-zero byte as true, so
            // true comes back because 1 != 0.
            dest.writeByte(this.outOfDate ? (byte) 1 : (byte) 0);
        }

        /**
         * Fills this existing instance from a Parcel, reading in exactly the order writeToParcel
         * writes. It repeats the Parcel constructor's body, so a field change must be made in
         * writeToParcel, here and in the constructor. The Parcel must be positioned at the start
         * of a ResultBean's data.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.subOrderId = source.readString();
            this.mainOrderId = source.readString();
            this.deviceUserName = source.readString();
            this.deviceUserPhone = source.readString();
            this.deviceId = source.readString();
            this.saleType = source.readString();
            this.agentType = source.readInt();
            this.sn = source.readString();
            this.deviceModel = source.readString();
            this.engineerRealName = source.readString();
            this.engineerPhone = source.readString();
            this.province = source.readString();
            this.city = source.readString();
            this.region = source.readString();
            this.address = source.readString();
            this.dispatchTime = source.readString();
            this.stationName = source.readString();
            this.stationPhone = source.readString();
            this.createTime = source.readString();
            this.distributorName = source.readString();
            this.leaseEndDay = source.readString();
            this.leaseStartDay = source.readString();
            this.distributorPhone = source.readString();
            // readValue returns Object, so the cast to Boolean is needed; a null tag yields null.
            this.hasAdScreen = (Boolean) source.readValue(Boolean.class.getClassLoader());
            this.serviceProvince = source.readString();
            this.serviceCity = source.readString();
            this.serviceRegion = source.readString();
            this.afterSaleServiceStartDay = source.readString();
            this.afterSaleServiceEndDay = source.readString();
            this.warrantyStartDay = source.readString();
            this.activating = (Boolean) source.readValue(Boolean.class.getClassLoader());
            this.online = (Boolean) source.readValue(Boolean.class.getClassLoader());
            this.lockingStatus = source.readInt();
            // A fresh list replaces any previous one before readList appends into it. Old entries
            // are discarded, and the field is never null afterward, even if a null list was
            // written.
            this.lockingStatusText = new ArrayList<ResultBean.LockingStatusTextBean>();
            // The LockingStatusTextBean class loader lets the Parcel find that class by the name
            // written for each element and build it through its CREATOR.
            source.readList(this.lockingStatusText, ResultBean.LockingStatusTextBean.class.getClassLoader());
            this.originTdsCoeff = source.readDouble();
            this.purifiedTdsCoeff = source.readDouble();
            this.originTds = source.readInt();
            this.purifiedTds = source.readInt();
            this.tdsGoodValue = source.readInt();
            this.tdsNotBadValue = source.readInt();
            this.firstFilterRestDays = source.readInt();
            this.secondFilterRestDays = source.readInt();
            this.thirdFilterRestDays = source.readInt();
            this.fourthFilterRestDays = source.readInt();
            this.fifthFilterRestDays = source.readInt();
            this.sixthFilterRestDays = source.readInt();
            this.firstFilterDays = source.readInt();
            this.secondFilterDays = source.readInt();
            this.thirdFilterDays = source.readInt();
            this.fourthFilterDays = source.readInt();
            this.fifthFilterDays = source.readInt();
            this.sixthFilterDays = source.readInt();
            this.timeCoeff = source.readDouble();
            this.flowCoeff = source.readDouble();
            // Any non-zero byte gives true: the 1 written by writeToParcel reads back as true, and
            // 0 as false.
            this.outOfDate = source.readByte() != 0;
        }

        /**
         * Leaves every field at its Java default: Strings, Booleans and the list are null, numbers
         * are 0 and outOfDate is false.
         */
        public ResultBean() {
        }

        /**
         * CREATOR builds new instances through this constructor. It reads the same sequence as
         * readFromParcel, and being protected lets subclasses chain to it.
         */
        protected ResultBean(Parcel in) {
            this.id = in.readString();
            this.subOrderId = in.readString();
            this.mainOrderId = in.readString();
            this.deviceUserName = in.readString();
            this.deviceUserPhone = in.readString();
            this.deviceId = in.readString();
            this.saleType = in.readString();
            this.agentType = in.readInt();
            this.sn = in.readString();
            this.deviceModel = in.readString();
            this.engineerRealName = in.readString();
            this.engineerPhone = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.region = in.readString();
            this.address = in.readString();
            this.dispatchTime = in.readString();
            this.stationName = in.readString();
            this.stationPhone = in.readString();
            this.createTime = in.readString();
            this.distributorName = in.readString();
            this.leaseEndDay = in.readString();
            this.leaseStartDay = in.readString();
            this.distributorPhone = in.readString();
            this.hasAdScreen = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.serviceProvince = in.readString();
            this.serviceCity = in.readString();
            this.serviceRegion = in.readString();
            this.afterSaleServiceStartDay = in.readString();
            this.afterSaleServiceEndDay = in.readString();
            this.warrantyStartDay = in.readString();
            this.activating = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.online = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.lockingStatus = in.readInt();
            this.lockingStatusText = new ArrayList<ResultBean.LockingStatusTextBean>();
            in.readList(this.lockingStatusText, ResultBean.LockingStatusTextBean.class.getClassLoader());
            this.originTdsCoeff = in.readDouble();
            this.purifiedTdsCoeff = in.readDouble();
            this.originTds = in.readInt();
            this.purifiedTds = in.readInt();
            this.tdsGoodValue = in.readInt();
            this.tdsNotBadValue = in.readInt();
            this.firstFilterRestDays = in.readInt();
            this.secondFilterRestDays = in.readInt();
            this.thirdFilterRestDays = in.readInt();
            this.fourthFilterRestDays = in.readInt();
            this.fifthFilterRestDays = in.readInt();
            this.sixthFilterRestDays = in.readInt();
            this.firstFilterDays = in.readInt();
            this.secondFilterDays = in.readInt();
            this.thirdFilterDays = in.readInt();
            this.fourthFilterDays = in.readInt();
            this.fifthFilterDays = in.readInt();
            this.sixthFilterDays = in.readInt();
            this.timeCoeff = in.readDouble();
            this.flowCoeff = in.readDouble();
            this.outOfDate = in.readByte() != 0;
        }

        /**
         * A Parcel looks up this static field by the name CREATOR when rebuilding a ResultBean,
         * including each element of the outer result list.
         */
        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        /**
         * One fault-code entry: an int total and a String faultCode, parceled in that order by all
         * three of its Parcel methods.
         */
        public static class LockingStatusTextBean implements Parcelable {

            private int total;
            private String faultCode;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getFaultCode() {
                return faultCode;
            }

            public void setFaultCode(String faultCode) {
                this.faultCode = faultCode;
            }

            /**
             * Returns 0 because neither field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * total goes before faultCode, and readFromParcel and the Parcel constructor must keep
             * that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.total);
                dest.writeString(this.faultCode);
            }

            /**
             * Overwrites both fields of this instance; the Parcel must be positioned at this
             * entry's data.
             */
            public void readFromParcel(Parcel source) {
                this.total = source.readInt();
                this.faultCode = source.readString();
            }

            public LockingStatusTextBean() {
            }

            /**
             * Used by the CREATOR below and mirrors readFromParcel.
             */
            protected LockingStatusTextBean(Parcel in) {
                this.total = in.readInt();
                this.faultCode = in.readString();
            }

            /**
             * Used when the record's readList rebuilds each fault-code entry from its written
             * class name.
             */
            public static final Parcelable.Creator<LockingStatusTextBean> CREATOR = new Parcelable.Creator<LockingStatusTextBean>() {
                @Override
                public LockingStatusTextBean createFromParcel(Parcel source) {
                    return new LockingStatusTextBean(source);
                }

                @Override
                public LockingStatusTextBean[] newArray(int size) {
                    return new LockingStatusTextBean[size];
                }
            };
        }
    }

    /**
     * Returns 0: the bean holds no file descriptors, and the nested records report 0 too.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the paging ints first, then the records. writeList writes each record with its class
     * name and its own writeToParcel, so the whole nested tree goes into one Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.total);
        dest.writeInt(this.pages);
        // A null result list is written as a count of -1 and reads back as an empty list.
        dest.writeList(this.result);
    }

    /**
     * Refills this instance in the write order; the previous result list is replaced, not merged.
     */
    public void readFromParcel(Parcel source) {
        this.pageNum = source.readInt();
        this.pageSize = source.readInt();
        this.total = source.readInt();
        this.pages = source.readInt();
        // A fresh list gives readList an empty, non-null container to append into. ResultBean's
        // class loader resolves each element's written class name to ResultBean.CREATOR.
        this.result = new ArrayList<ResultBean>();
        source.readList(this.result, ResultBean.class.getClassLoader());
    }

    /**
     * All paging numbers are 0 and result is null until set.
     */
    public WorkOrderListBean2() {
    }

    /**
     * Uses the same read sequence as readFromParcel; CREATOR calls it to build a new bean.
     */
    protected WorkOrderListBean2(Parcel in) {
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.total = in.readInt();
        this.pages = in.readInt();
        this.result = new ArrayList<ResultBean>();
        in.readList(this.result, ResultBean.class.getClassLoader());
    }

    /**
     * Lets a Parcel, an Intent extra or a Bundle rebuild the bean; the field must be public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<WorkOrderListBean2> CREATOR = new Parcelable.Creator<WorkOrderListBean2>() {
        @Override
        public WorkOrderListBean2 createFromParcel(Parcel source) {
            return new WorkOrderListBean2(source);
        }

        @Override
        public WorkOrderListBean2[] newArray(int size) {
            return new WorkOrderListBean2[size];
        }
    };
}

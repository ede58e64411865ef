/*
 * Represents one page of device placements: pages and total describe the paging, and result lists
 * the places on this page. Each ResultBean is one place with its user, address, a deviceCount and
 * a deviceList of DeviceListBean entries, each carrying service dates, model, fault statuses, TDS
 * readings, online state and an outOfDate flag. outOfDate is the only field in the file with a
 * setter, so code can change that flag after the data arrives.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class DevicesManageLargeBean implements Serializable {
    /**
     * pages and total are plain stored ints; this class does not compute one from the other or
     * from the size of result.
     */
    private int pages;
    private List<ResultBean> result;
    private int total;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public static class ResultBean implements Serializable {
        /**
         * deviceCount is kept apart from deviceList, so it need not match deviceList.size().
         */
        private int deviceCount;
        private List<DeviceListBean> deviceList;
        private String deviceUserName;
        private String deviceUserPhone;
        private String id;
        private String placeAddressDetail;
        private String placeName;

        public int getDeviceCount() {
            return deviceCount;
        }

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public String getDeviceUserName() {
            return deviceUserName;
        }

        public String getDeviceUserPhone() {
            return deviceUserPhone;
        }

        public String getId() {
            return id;
        }

        public String getPlaceAddressDetail() {
            return placeAddressDetail;
        }

        public String getPlaceName() {
            return placeName;
        }

        public static class DeviceListBean implements Serializable {
            /**
             * The service start and end days are raw strings; any date comparison needs parsing
             * outside this class.
             */
            private String afterSaleServiceEndDay;
            private String afterSaleServiceStartDay;
            private int agentType;
            private String deviceModel;
            /**
             * heatingFaultStatus and waterMakingFaultStatus are int codes that read as 0 when
             * never assigned.
             */
            private int heatingFaultStatus;
            private String id;
            private String mode;
            /**
             * purifiedTds, tdsGoodValue and tdsNotBadValue are only stored here; this class does
             * no comparison between them.
             */
            private int purifiedTds;
            private String snCode;
            private int tdsGoodValue;
            private int tdsNotBadValue;
            private int waterMakingFaultStatus;
            /**
             * online is a primitive boolean, so a device whose flag was never assigned reads as
             * offline (false).
             */
            private boolean online;
            private boolean outOfDate;

            public String getAfterSaleServiceEndDay() {
                return afterSaleServiceEndDay;
            }

            public String getAfterSaleServiceStartDay() {
                return afterSaleServiceStartDay;
            }

            public int getAgentType() {
                return agentType;
            }

            public String getDeviceModel() {
                return deviceModel;
            }

            public int getHeatingFaultStatus() {
                return heatingFaultStatus;
            }

            public String getId() {
                return id;
            }

            public String getMode() {
                return mode;
            }

            public int getPurifiedTds() {
                return purifiedTds;
            }

            public String getSnCode() {
                return snCode;
            }

            public int getTdsGoodValue() {
                return tdsGoodValue;
            }

            public int getTdsNotBadValue() {
                return tdsNotBadValue;
            }

            public int getWaterMakingFaultStatus() {
                return waterMakingFaultStatus;
            }

            public boolean isOnline() {
                return online;
            }

            public boolean isOutOfDate() {
                return outOfDate;
            }

            /**
             * Overwrites the received outOfDate value in place; the other fields of the entry stay
             * as loaded.
             */
            public void setOutOfDate(boolean outOfDate) {
                this.outOfDate = outOfDate;
            }
        }
    }
}

/*
 * One page of repair records with the page count and total. Each record carries its people, times
 * and fault details, plus an optional parts payment order. That order in turn holds maintenance
 * orders and material use lines. Every class here has getters only, so values come from outside
 * the class and unset fields keep null or zero.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class RepairRecordListBean implements Serializable {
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
         * Two separate integer codes, checkStatus and status; the bean gives their values no
         * meaning, and a missing one reads as 0.
         */
        private int checkStatus;
        private String createTime;
        private String deviceUserName;
        private String deviceUserPhone;
        private String distributorName;
        private String distributorPhone;
        private String engineerName;
        private String engineerPhone;
        /**
         * The fault image reference is kept as a single string.
         */
        private String faultImage;
        private String finishTime;
        /**
         * The record id is text here, while the parts payment order and maintenance order ids are
         * ints, so they cannot be compared without conversion.
         */
        private String id;
        /**
         * Material names arrive as one string, independent of the structured material lines under
         * partsPayOrder.
         */
        private String materielDetailNames;
        /**
         * Null when absent from the data, so check it before calling its getters.
         */
        private PartsPayOrderBean partsPayOrder;
        private String relationOrderNo;
        private String remark;
        private String repairCause;
        private String sn;
        private int status;

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getCreateTime() {
            return createTime;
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

        public String getEngineerName() {
            return engineerName;
        }

        public String getEngineerPhone() {
            return engineerPhone;
        }

        public String getFaultImage() {
            return faultImage;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getId() {
            return id;
        }

        public String getMaterielDetailNames() {
            return materielDetailNames;
        }

        public PartsPayOrderBean getPartsPayOrder() {
            return partsPayOrder;
        }

        public String getRelationOrderNo() {
            return relationOrderNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getRepairCause() {
            return repairCause;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public static class PartsPayOrderBean implements Serializable {
            /**
             * The fee is text while the service fee is a double, so combining them needs the fee
             * parsed first.
             */
            private String fee;
            private int id;
            /**
             * Material lines appear at two levels: under each maintenance order and directly on
             * this order. Nothing here links the two lists, so code that totals materials must
             * choose which level to read.
             */
            private List<MaintenanceOrderListBean> maintenanceOrderList;
            private List<MaterialUseRecordListBean> materialUseRecordList;
            private double serviceFee;

            public String getFee() {
                return fee;
            }

            public int getId() {
                return id;
            }

            public List<MaintenanceOrderListBean> getMaintenanceOrderList() {
                return maintenanceOrderList;
            }

            public List<MaterialUseRecordListBean> getMaterialUseRecordList() {
                return materialUseRecordList;
            }

            public double getServiceFee() {
                return serviceFee;
            }

            public static class MaintenanceOrderListBean implements Serializable {
                private int id;
                private List<MaterialUseRecordListBean> materialUseRecordList;

                public int getId() {
                    return id;
                }

                public List<MaterialUseRecordListBean> getMaterialUseRecordList() {
                    return materialUseRecordList;
                }
            }

            public static class MaterialUseRecordListBean implements Serializable {
                /**
                 * Count is text but price is a double, so a line total needs the count parsed
                 * first; for example, count "2" at price 15.5 gives 31.0.
                 */
                private String count;
                private String goodsName;
                private double price;

                public String getCount() {
                    return count;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public double getPrice() {
                    return price;
                }
            }
        }
    }
}

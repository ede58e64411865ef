/*
 * Read-only detail of one invoice record: company and recipient fields, an amount and counts, and
 * two order lists, mainorderList of MainorderListBean and renewOrderList of RenewOrderListBean.
 * Each MainorderListBean holds its own list of OrderSubListBean lines, so data runs three levels
 * deep. Every class here has getters only, so all values come from reflection or deserialization,
 * and lists stay null when absent. Status appears as an applyStatus int plus applyStatusDesc text
 * on sub-orders and renew orders, but only as an int on main orders.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class InvoicesHistoryDetailBean implements Serializable {
    /**
     * amount is a double, so adding 0.1 and 0.2 gives 0.30000000000000004; round it before
     * display.
     */
    private double amount;
    private String applyEmail;
    private String applyTime;
    private String applyUser;
    private String bankAccount;
    private String bankName;
    private String businessLicense;
    private String companyAddress;
    private String companyName;
    private String companyPhone;
    private String dutyNo;
    /**
     * invoiceHead and invoiceType are separate int codes, and this class neither checks nor maps
     * them.
     */
    private int invoiceHead;
    private int invoiceType;
    /**
     * mainorderList and renewOrderList are independent and either may be null, so a caller showing
     * both must null-check each before iterating.
     */
    private List<MainorderListBean> mainorderList;
    private String mergeNum;
    private int num;
    private String receiveAddress;
    private String receivePhone;
    private String receiver;
    private List<RenewOrderListBean> renewOrderList;
    /**
     * type is an int here while RenewOrderListBean.type is a String, so the same name needs
     * different handling at each level.
     */
    private int type;
    private String typeDesc;

    public double getAmount() {
        return amount;
    }

    public String getApplyEmail() {
        return applyEmail;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getDutyNo() {
        return dutyNo;
    }

    public int getInvoiceHead() {
        return invoiceHead;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public List<MainorderListBean> getMainorderList() {
        return mainorderList;
    }

    public String getMergeNum() {
        return mergeNum;
    }

    public int getNum() {
        return num;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiver() {
        return receiver;
    }

    public List<RenewOrderListBean> getRenewOrderList() {
        return renewOrderList;
    }

    public int getType() {
        return type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    /**
     * One main order with its lines in orderSubList. Its fee is stored on its own and is not
     * computed from the sub-order fees.
     */
    public static class MainorderListBean implements Serializable {
        private String addresseeName;
        private String addresseePhone;
        private int applyStatus;
        private String createTime;
        private double fee;
        /**
         * mainOrderId and paymentOrderId are ints, but OrderSubListBean.subOrderId and
         * RenewOrderListBean.renewId are Strings, so ids from different levels cannot be compared
         * directly.
         */
        private int mainOrderId;
        private List<OrderSubListBean> orderSubList;
        private String payTime;
        private int paymentOrderId;
        /**
         * saleServiceOrderList holds plain strings with no nested structure.
         */
        private List<String> saleServiceOrderList;
        private String snCode;
        private int type;

        public String getAddresseeName() {
            return addresseeName;
        }

        public String getAddresseePhone() {
            return addresseePhone;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getFee() {
            return fee;
        }

        public int getMainOrderId() {
            return mainOrderId;
        }

        public List<OrderSubListBean> getOrderSubList() {
            return orderSubList;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPaymentOrderId() {
            return paymentOrderId;
        }

        public List<String> getSaleServiceOrderList() {
            return saleServiceOrderList;
        }

        public String getSnCode() {
            return snCode;
        }

        public int getType() {
            return type;
        }

        /**
         * One line under a main order. count and fee sit side by side, and no code here multiplies
         * them or decides whether fee is per unit or for the whole line.
         */
        public static class OrderSubListBean implements Serializable {
            private int applyStatus;
            private String applyStatusDesc;
            private String costName;
            private int count;
            private double fee;
            private String productImg;
            private String productName;
            /**
             * statusText and applyStatusDesc are separate strings, and neither is derived from
             * applyStatus here.
             */
            private String statusText;
            private String subOrderId;

            public int getApplyStatus() {
                return applyStatus;
            }

            public String getApplyStatusDesc() {
                return applyStatusDesc;
            }

            public String getCostName() {
                return costName;
            }

            public int getCount() {
                return count;
            }

            public double getFee() {
                return fee;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getProductName() {
                return productName;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getSubOrderId() {
                return subOrderId;
            }
        }
    }

    /**
     * One renew order row. Unlike MainorderListBean it has no fee field, only names and codes for
     * cost, pay type and status.
     */
    public static class RenewOrderListBean implements Serializable {
        private int applyStatus;
        private String applyStatusDesc;
        private String costName;
        private String costTypeName;
        private String payTime;
        /**
         * payType is an int code and payTypeName is text kept beside it; this class does not keep
         * the two in step.
         */
        private int payType;
        private String payTypeName;
        private String renewId;
        private String snCode;
        private String type;

        public int getApplyStatus() {
            return applyStatus;
        }

        public String getApplyStatusDesc() {
            return applyStatusDesc;
        }

        public String getCostName() {
            return costName;
        }

        public String getCostTypeName() {
            return costTypeName;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getRenewId() {
            return renewId;
        }

        public String getSnCode() {
            return snCode;
        }

        public String getType() {
            return type;
        }
    }
}

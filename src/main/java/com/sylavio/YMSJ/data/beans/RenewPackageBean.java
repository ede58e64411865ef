/*
 * Describes a renewal package: id, name, price, a price after discount, a showDisCount flag and a
 * list of deductions, each with a price, remark and type code, all read-only through getters.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class RenewPackageBean implements Serializable {
    /**
     * afterDiscountPrice is stored rather than computed from price minus the deductions, so these
     * values can disagree, and no code here reconciles them.
     */
    private double afterDiscountPrice;
    private String id;
    private String name;
    private List<PackageDeductionsBean> packageDeductions;
    private double price;
    private boolean showDisCount;

    public double getAfterDiscountPrice() {
        return afterDiscountPrice;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PackageDeductionsBean> getPackageDeductions() {
        return packageDeductions;
    }

    public double getPrice() {
        return price;
    }

    public boolean isShowDisCount() {
        return showDisCount;
    }

    public static class PackageDeductionsBean implements Serializable {
        private double price;
        private String remark;
        private int type;

        public double getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public int getType() {
            return type;
        }
    }
}

/*
 * One cart item, read back from the cart list and also used to submit an add-to-cart request. It
 * carries product identity and category, count, sale mode and type, supply and transport details,
 * and the chosen cost option out of costList. It also holds several fee amounts, water unit
 * prices, an invalid flag with its reason, and a checked flag for selection. An optional activity
 * in ProductActivityVOBean stores flat or tiered pricing. All fields are plain read-write
 * properties, and nothing here computes a price.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车里的一件商品（加入购物车时也用它提交）
 */
public class ShopCartBean implements Serializable {
    /**
     * The boxed Integer fields (id, productId, productCategoryId, count, costId, openAccountFee,
     * terminal, type) may be null. Unboxing a null one into an int throws NullPointerException,
     * for example int n = getCount() on an item with no count.
     */
    private Integer id;
    private Integer productId;
    private String productName;
    private String productImage;
    private Integer productCategoryId;
    private String productCategoryName;
    /**
     * Boxed, so a request item can leave count null, whereas a primitive would force 0; code that
     * adds quantities must handle null apart from 0.
     */
    private Integer count;
    /**
     * The mode is a primitive int with no values defined here, and it reads 0 when unset.
     */
    private int mode;
    /**
     * Sale type is text kept alongside the numeric mode; nothing here keeps the two in step.
     */
    private String saleType;
    private String supplyCode;
    private int transportType;
    /**
     * costId and costName describe the chosen option and costList holds the options; no method
     * checks that costId is among them.
     */
    private Integer costId;
    private String costName;
    private List<ProductCostBean> costList;
    /**
     * Product, order and market amounts are independent doubles; the bean derives none of them
     * from another or from count.
     */
    private double productAmountFee;
    private double orderAmountFee;
    private double productMarketFee;
    /**
     * An int, unlike the double amounts beside it, so a fractional logistics fee cannot be stored.
     */
    private int logisticsFee;
    /**
     * A nullable Integer, so an absent opening fee is null rather than 0.
     */
    private Integer openAccountFee;
    /**
     * Unit prices are strings, so arithmetic needs parsing, and a null or empty value must be
     * handled before parsing.
     */
    private String hotWaterUnitPrice;
    private String coldWaterUnitPrice;
    /**
     * invalid and invalidReason are set separately; setting the flag back to false does not clear
     * the reason.
     */
    private boolean invalid;
    private String invalidReason;
    /**
     * Selection state for the cart list, read through getChecked rather than isChecked.
     */
    private boolean checked;
    private Integer terminal;
    private Integer type;
    /**
     * Null when the item has no activity, so check it before reading prices from it.
     */
    private ProductActivityVOBean productActivityVO;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public Integer getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Integer productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getSupplyCode() {
        return supplyCode;
    }

    public void setSupplyCode(String supplyCode) {
        this.supplyCode = supplyCode;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public Integer getCostId() {
        return costId;
    }

    public void setCostId(Integer costId) {
        this.costId = costId;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public List<ProductCostBean> getCostList() {
        return costList;
    }

    public void setCostList(List<ProductCostBean> costList) {
        this.costList = costList;
    }

    public double getProductAmountFee() {
        return productAmountFee;
    }

    public void setProductAmountFee(double productAmountFee) {
        this.productAmountFee = productAmountFee;
    }

    public double getOrderAmountFee() {
        return orderAmountFee;
    }

    public void setOrderAmountFee(double orderAmountFee) {
        this.orderAmountFee = orderAmountFee;
    }

    public double getProductMarketFee() {
        return productMarketFee;
    }

    public void setProductMarketFee(double productMarketFee) {
        this.productMarketFee = productMarketFee;
    }

    public int getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(int logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public Integer getOpenAccountFee() {
        return openAccountFee;
    }

    public void setOpenAccountFee(Integer openAccountFee) {
        this.openAccountFee = openAccountFee;
    }

    public String getHotWaterUnitPrice() {
        return hotWaterUnitPrice;
    }

    public void setHotWaterUnitPrice(String hotWaterUnitPrice) {
        this.hotWaterUnitPrice = hotWaterUnitPrice;
    }

    public String getColdWaterUnitPrice() {
        return coldWaterUnitPrice;
    }

    public void setColdWaterUnitPrice(String coldWaterUnitPrice) {
        this.coldWaterUnitPrice = coldWaterUnitPrice;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getTerminal() {
        return terminal;
    }

    public void setTerminal(Integer terminal) {
        this.terminal = terminal;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public ProductActivityVOBean getProductActivityVO() {
        return productActivityVO;
    }

    public void setProductActivityVO(ProductActivityVOBean productActivityVO) {
        this.productActivityVO = productActivityVO;
    }

    /**
     * 商品参加的活动：7 阶梯价（数量达到各级时用各级价格），8 活动价
     */
    public static class ProductActivityVOBean implements Serializable {
        /**
         * activityType decides which of the other fields apply; the class itself reads none of
         * them.
         */
        private int activityType;
        /**
         * The single price for the flat activity type.
         */
        private double activityPrice;
        /**
         * Three tier thresholds, each with its own price. Nothing here checks that thresholds
         * rise, so tier-picking code must not assume that order. For example, tiers of 1 at 10.0,
         * 5 at 9.0 and 10 at 8.0 with a count of 6 pass the first two thresholds and give 9.0.
         */
        private int firstLevelNum;
        private double firstLevelPrice;
        private int secondLevelNum;
        private double secondLevelPrice;
        private int threeLevelNum;
        private double threeLevelPrice;
        /**
         * A ratio held as a double, with no range check here.
         */
        private double discountRatio;
        /**
         * Start and end times are plain strings; the bean neither parses them nor checks that the
         * end follows the start.
         */
        private String startTime;
        private String endTime;
        /**
         * A boolean flag kept beside the time window; the class gives it no behaviour.
         */
        private boolean sustain;

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getFirstLevelNum() {
            return firstLevelNum;
        }

        public void setFirstLevelNum(int firstLevelNum) {
            this.firstLevelNum = firstLevelNum;
        }

        public double getFirstLevelPrice() {
            return firstLevelPrice;
        }

        public void setFirstLevelPrice(double firstLevelPrice) {
            this.firstLevelPrice = firstLevelPrice;
        }

        public int getSecondLevelNum() {
            return secondLevelNum;
        }

        public void setSecondLevelNum(int secondLevelNum) {
            this.secondLevelNum = secondLevelNum;
        }

        public double getSecondLevelPrice() {
            return secondLevelPrice;
        }

        public void setSecondLevelPrice(double secondLevelPrice) {
            this.secondLevelPrice = secondLevelPrice;
        }

        public int getThreeLevelNum() {
            return threeLevelNum;
        }

        public void setThreeLevelNum(int threeLevelNum) {
            this.threeLevelNum = threeLevelNum;
        }

        public double getThreeLevelPrice() {
            return threeLevelPrice;
        }

        public void setThreeLevelPrice(double threeLevelPrice) {
            this.threeLevelPrice = threeLevelPrice;
        }

        public double getDiscountRatio() {
            return discountRatio;
        }

        public void setDiscountRatio(double discountRatio) {
            this.discountRatio = discountRatio;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public boolean isSustain() {
            return sustain;
        }

        public void setSustain(boolean sustain) {
            this.sustain = sustain;
        }

    }

}

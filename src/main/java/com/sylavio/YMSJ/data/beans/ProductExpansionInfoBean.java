/*
 * Models one product as a flat record of scalar fields plus four lists and one nested activity
 * object, with each nested type declared here as a static class. Every getter and setter simply
 * reads or assigns its field, with no checks or derived values. The class and each nested class
 * implement Serializable, so a whole instance, lists included, can go through Java serialization
 * as long as the list implementations used are serializable too; ProductCostBean is. Numeric
 * fields start at 0 and object fields at null until set.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情（扩展信息）
 */
public class ProductExpansionInfoBean implements Serializable {

    private int id;
    private String name;
    private String supplyCode;
    /**
     * Int code that this class never interprets; it reads 0 when never set, so 0 cannot be told
     * apart from an unset value, and the same holds for transportType.
     */
    private int mode;
    /**
     * Prices and fees are doubles, so 0.1 + 0.2 gives 0.30000000000000004; round or format before
     * display or comparison.
     */
    private double price;
    private double marketPrice;
    private double rentalFee;
    private double logisticsFee;
    private int transportType;
    /**
     * Media fields are plain strings kept exactly as set, with no parsing or validation here.
     */
    private String coverImg;
    private String coverVideo;
    private String img;
    private String description;
    private String textDetail;
    /**
     * minMoq and maxMoq are separate ints with no check that minMoq is at most maxMoq, and
     * minMoqName is a separate string that nothing keeps in step with minMoq.
     */
    private int minMoq;
    private String minMoqName;
    private int maxMoq;
    private int saleCount;
    private int stock;
    /**
     * Time is kept as a string, so ordering or comparing times needs parsing by the caller.
     */
    private String onShelfTime;
    private String frontTitleName;
    private String frontFirstCategoryName;
    /**
     * Each list field stays null until set, so code that iterates one must check for null first.
     */
    private List<ProductCostBean> productCostList;
    private List<FrontCategoryListBean> frontCategoryList;
    private List<SaleModeListBean> saleModeList;
    private ProductActivityVOBean productActivityVO;
    private List<IncomeRuleListBean> incomeRuleList;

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

    public String getSupplyCode() {
        return supplyCode;
    }

    public void setSupplyCode(String supplyCode) {
        this.supplyCode = supplyCode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getRentalFee() {
        return rentalFee;
    }

    public void setRentalFee(double rentalFee) {
        this.rentalFee = rentalFee;
    }

    public double getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(double logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverVideo() {
        return coverVideo;
    }

    public void setCoverVideo(String coverVideo) {
        this.coverVideo = coverVideo;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTextDetail() {
        return textDetail;
    }

    public void setTextDetail(String textDetail) {
        this.textDetail = textDetail;
    }

    public int getMinMoq() {
        return minMoq;
    }

    public void setMinMoq(int minMoq) {
        this.minMoq = minMoq;
    }

    public String getMinMoqName() {
        return minMoqName;
    }

    public void setMinMoqName(String minMoqName) {
        this.minMoqName = minMoqName;
    }

    public int getMaxMoq() {
        return maxMoq;
    }

    public void setMaxMoq(int maxMoq) {
        this.maxMoq = maxMoq;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getOnShelfTime() {
        return onShelfTime;
    }

    public void setOnShelfTime(String onShelfTime) {
        this.onShelfTime = onShelfTime;
    }

    public String getFrontTitleName() {
        return frontTitleName;
    }

    public void setFrontTitleName(String frontTitleName) {
        this.frontTitleName = frontTitleName;
    }

    public String getFrontFirstCategoryName() {
        return frontFirstCategoryName;
    }

    public void setFrontFirstCategoryName(String frontFirstCategoryName) {
        this.frontFirstCategoryName = frontFirstCategoryName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the returned list
     * changes this bean.
     */
    public List<ProductCostBean> getProductCostList() {
        return productCostList;
    }

    public void setProductCostList(List<ProductCostBean> productCostList) {
        this.productCostList = productCostList;
    }

    public List<FrontCategoryListBean> getFrontCategoryList() {
        return frontCategoryList;
    }

    public void setFrontCategoryList(List<FrontCategoryListBean> frontCategoryList) {
        this.frontCategoryList = frontCategoryList;
    }

    public List<SaleModeListBean> getSaleModeList() {
        return saleModeList;
    }

    public void setSaleModeList(List<SaleModeListBean> saleModeList) {
        this.saleModeList = saleModeList;
    }

    public ProductActivityVOBean getProductActivityVO() {
        return productActivityVO;
    }

    public void setProductActivityVO(ProductActivityVOBean productActivityVO) {
        this.productActivityVO = productActivityVO;
    }

    public List<IncomeRuleListBean> getIncomeRuleList() {
        return incomeRuleList;
    }

    public void setIncomeRuleList(List<IncomeRuleListBean> incomeRuleList) {
        this.incomeRuleList = incomeRuleList;
    }

    /**
     * One category entry tied to the product, with its own id, name and minMoq; that minMoq is
     * independent of the outer product's minMoq, and nothing here reconciles the two.
     */
    public static class FrontCategoryListBean implements Serializable {

        private int id;
        private String name;
        private int minMoq;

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

        public int getMinMoq() {
            return minMoq;
        }

        public void setMinMoq(int minMoq) {
            this.minMoq = minMoq;
        }

    }

    /**
     * Activity settings: a type code, a single activity price, a discount ratio, three
     * quantity-and-price tiers, a sustain value and a start and end time. Nothing in the class
     * chooses which of these applies.
     */
    public static class ProductActivityVOBean implements Serializable {

        private int activityType;
        private double activityPrice;
        /**
         * Stored as given; the class does not say whether this is a fraction or a percentage, so
         * 0.8 and 80 are both accepted.
         */
        private double discountRatio;
        /**
         * Three tiers (first, second, three), each an int count paired with a double price; no
         * order between the counts is enforced, and a tier never set reads as count 0 and price
         * 0.0.
         */
        private int firstLevelNum;
        private double firstLevelPrice;
        private int secondLevelNum;
        private double secondLevelPrice;
        private int threeLevelNum;
        private double threeLevelPrice;
        /**
         * Int value with no meaning assigned in this class; 0 when never set.
         */
        private int sustain;
        /**
         * Start and end are strings with no check that the start comes before the end.
         */
        private String startTime;
        private String endTime;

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

        public double getDiscountRatio() {
            return discountRatio;
        }

        public void setDiscountRatio(double discountRatio) {
            this.discountRatio = discountRatio;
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

        public int getSustain() {
            return sustain;
        }

        public void setSustain(int sustain) {
            this.sustain = sustain;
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

    }

    /**
     * Groups a list of rule parts under one allotType code; the outer bean can hold several such
     * groups in incomeRuleList.
     */
    public static class IncomeRuleListBean implements Serializable {

        private int allotType;
        /**
         * Null until set, like the outer lists.
         */
        private List<IncomeRulePartsBean> incomeRuleParts;

        public int getAllotType() {
            return allotType;
        }

        public void setAllotType(int allotType) {
            this.allotType = allotType;
        }

        public List<IncomeRulePartsBean> getIncomeRuleParts() {
            return incomeRuleParts;
        }

        public void setIncomeRuleParts(List<IncomeRulePartsBean> incomeRuleParts) {
            this.incomeRuleParts = incomeRuleParts;
        }

    }

    /**
     * One part of an income rule: a subject code string paired with a double value; the class does
     * not say how the values of several parts combine or whether they must add up to anything.
     */
    public static class IncomeRulePartsBean implements Serializable {

        private String subjectCode;
        private double value;

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

    }
}

/*
 * Relative endpoint paths for distributor statistics: home report, totals, renewals, investment,
 * product sales, growth trend and completed orders. None contains a path variable, and only
 * homeReport uses the plural distributors segment.
 */
package com.sylavio.YMSJ.constants;

/**
 * Constants here use lower-case names, unlike the upper-case ones in most sibling interfaces.
 */
public interface StatementUrls {
    /**
     * 首页报表
     */
    String homeReport = "/api/app/distributors/app/agent/homeReport";
    /**
     * 总统计
     */
    String totals = "/api/app/distributor/app/agent/totalStatsInfo";
    /**
     * 续费总额
     */
    String renewzz = "/api/app/distributor/renew/amount/statsInfo";
    /**
     * 招商统计
     */
    String investment = "/api/app/distributor/investment/statsInfo";
    /**
     * 招商销售统计
     */
    String sales = "/api/app/distributor/investment/sales/statsInfo";
    /**
     * 产品销售统计
     */
    String productmr = "/api/app/distributor/product/sale/statsInfo";

    /**
     * 产品销售总额
     */
    String productzz = "/api/app/distributor/prodSale/amount/statsInfo";

    /**
     * 增长趋势
     */
    String trendzx = "/api/app/distributor/increase/trend/statsInfo";

    /**
     * 成交订单
     */
    String productzx = "/api/app/distributor/order/trade/suc/statsInfo";
    /**
     * 续费统计
     */
    String renewjs = "/api/app/distributor/renew/statsInfo";
}

/*
 * Relative endpoint paths for customer and dealer requests; ADDCUSTOMERCOM holds the same path as
 * AddressUrls.ADDRESSEDITQY.
 */
package com.sylavio.YMSJ.constants;

/**
 *    描述：客戶接口
 */
public  interface CustomerUrls {
    /**
     * 添加客户信息
     */
    String ADDCUSTOMER="/api/app/customers";
    /**
     * 我的经销商列表
     */
    String MYDEALERLIST="/api/app/agent/distributors/app/{pageNum}/{pageSize}";
    /**
     * A fixed path with no page variables, unlike CUSTOMERLIST below.
     */
    String CUSTOMER="/api/app/user/sale/my/customer";
    /**
     * 添加企业客户
     */
    String ADDCUSTOMERCOM="/api/app/customers/company";
    /**
     * 搜索客户列表
     */
    String SERACHCUSTOMERLIST="/api/app/user/sale/list/customer";
    /**
     * 获取我的客户数据
     */
    String CUSTOMERLIST="/api/app/user/sale/list/customer/{pageNum}/{pageSize}";

}

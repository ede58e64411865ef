/*
 * Holds relative endpoint paths for address and customer-address requests; parts in braces, such
 * as {id} or {pageNum}/{pageSize}, are path variables the caller fills in.
 */
package com.sylavio.YMSJ.constants;

/**
 * 地址管理的请求链接
 */
public interface AddressUrls {
    /**
     * 获取地址信息
     */
    String DEFAULTADDRESS = "/api/app/address/{addressId}";
    /**
     * 获取地址列表
     */
    String ADDRESS = "/api/app/address/list/{pageNum}/{pageSize}";
    /**
     * 客户地址编辑提交数据信息个人客户
     */
    String ADDRESSEDIT = "/api/app/address";
    /**
     * 客户地址编辑提交数据信息企业客户
     */
    String ADDRESSEDITQY = "/api/app/customers/company";
    /**
     * 修改企业地址
     */
    String ADDRESSEDITQYKH =    "/api/app/customers/company/{id}";
    /**
     * 修改订单地址信息
     */
    String ADDRESSUPDATE = "/api/app/order/sub/address";
    /**
     * 删除地址信息
     */
    String ADDRESSEDITDELETE = "/api/app/address/{id}";
    /**
     * 客户地址信息获取
     */
    String CUSTOMERADDRESS = "/api/app/customers/{pageNum}/{pageSize}";
    /**
     * 添加个人地址
     */
    String ADDPERSONALADDRSS="/api/app/customers/person";
    /**
     * Same path as ADDPERSONALADDRSS with an {id} segment appended, so it targets one record.
     */
    String ADDPERSONALADDRSSGR="/api/app/customers/person/{id}";
    /**
     * 根据类型获取地址
     */
    String company_address="/api/app/user/address/type/{id}";
}

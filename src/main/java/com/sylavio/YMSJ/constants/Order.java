package com.sylavio.YMSJ.constants;

/**
 * 订单接口
 */
public interface Order {

    /********************************************订单列表查询**********************************************/
    /**
     * 分页获取订单列表
     */
    String ORDERLIST = "/api/app/order/sub/app/{pageNum}/{pageSize}";
    /**
     * 客户订单列表
     */
    String CUSTOMORDERLIST = "/api/app/order/sub/app/customer/{pageNum}/{pageSize}";
    /**
     * 获取子订单详情
     */

    String ORDER_DETAILS = "/api/app/order/sub/{id}/{operationType}";

    /********************************************对子订单的操作*******************************************************/

    /**
     * 删除子订单
     */
    String DELETEORDER = "/api/app/order/sub/deleted";

    /**
     * 批量取消子订单
     */
    String BATCHCANCELLATIONORDER = "/api/app/order/sub/batch/status";

    /**
     * 订单配置信息
     */
    String GETLOGISTICSDAYS = "/api/app/order/orderConfig";

    /********************************************对物流信息的操作*******************************************************/
    /**
     * 订单物流信息查询
     */
    String GETLOGISTICSINFO = "/api/app/order/delivery/query";

    /**
     * 订单配置信息
     */
    String GETORDERCONFIG = "/api/app/order/orderConfig";

    /**
     * 订单地址确认
     */
    String ADDRESS_CHECK = "/api/app/order/sub/address/check/{id}";

    /**
     * 用户申请撤回审核
     */
    String CANCELAUDIT = "/api/app/refund/audit/distributor";
}

package com.sylavio.YMSJ.data.beans

/**
 * Form data for one invoice application. Number fields start at 0 and text fields at null until
 * the form sets them.
 */
class WritrInvoicesKtParams {
    /**发票金额**/
    var amount  = 0.0
    /**开票地址**/
    var applyAddress: String? = null
    /**申请人邮箱**/
    var applyEmail: String? = null
    /**申请人联系方式**/
    var applyPhone: String? = null
    /**申请人名称**/
    var applyUser: String? = null
    /**申请开票类型**/
    var applyInvoiceType = 0
    /**开票银行账号**/
    var bankAccount: String? = null
    /**开票银行开户地**/
    var bankName: String? = null
    /**营业执照**/
    var businessLicense: String? = null
    /**抬头地址**/
    var companyAddress: String? = null
    /**抬头单位**/
    var companyName: String? = null
    /**抬头电话**/
    var companyPhone: String? = null
    /**发票品名**/
    var costName: String? = null
    /**纳税人识别码**/
    var dutyNo: String? = null
    //=====>>>>>>>>>>发票主键ID<<<<<<<<<====
    var id:String? = null
    /**发票抬头类型 1公司 2个人**/
    var invoiceHead = 0
    /**发票种类**/
    var invoiceType = 0
    /**收货地址**/
    var receiveAddress: String? = null
    /**收货人电话**/
    var receivePhone: String? = null
    /**收货人**/
    var receiver: String? = null
    //=====>>>>>>>公币货和公币中心等id参数<<<<<<<<=====
    /**发票关联id**/
    var orderId: String? = null
    //=====>>>>>>>>公币货或公币中心订单id<<<<<<<<<======
    var orderIds: List<String>? = null
    //=====>>>>>>>>>>>>续费订单id<<<<<<<<=============
    var renewId: String? = null
    /**申请来源类型**/
    var sourceType = 0
    /**发票类型**/
    var type = 0
    var userName: String? = null
  }

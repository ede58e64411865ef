/*
 * Collects relative endpoint paths for uploads, offline payment, content and video lists,
 * distributor orders and contracts, payment gateways, income reports, the shop, rankings, unread
 * counts and renewals, grouped under comment banners. Parts in braces are path variables the
 * caller substitutes, and {pageNum}/{pageSize} mark paged lists. Several values repeat one
 * another, here or in sibling interfaces, so two names can reach one endpoint;
 * GET_DISTRIBUTOR_WXPAYSTATUS and GET_WXPAYSTATUS, for example, hold the same string.
 */
package com.sylavio.YMSJ.constants;

/**
 * 公共接口
 */
public interface CommonUrls {
    /**
     * 上传图片
     */
    String UPLOAD_LOAD_PICTURE = "/api/open/common/upload/single";
    /**
     * 线下转账,用于上传汇款凭证
     */
    String UPLOAD_PAY_PROOF = "/api/app/otherpay/submitcredential";
    /**
     * 线下转账,用于查询银行信息
     */
    String SELECT_BANK_INFORMATION = "/api/app/offlinePayInfo";
    /**
     * 判断用户是否存在待处理的经销商订单
     */
    String UNFINISHED = "/api/app/distributor/app/order/unfinished";
    /**
     * 获取经销商订单提醒消息
     */
    String GET_REMINDMESSAGE = "/api/app/distributor/app/order/remindMessage";
    /**
     * 进入应用版本比较
     */
    String CHECK_APP_VERSION = "/api/open/getNewAppVersion";


    /**
     * 资讯接口**************************************************************
     */
    /**
     * 获取资讯列表
     */
    String GET_FIND_ADVISORY_HEADLINES_LIST = "/api/app/content/{pageNum}/{pageSize}";

    /**
     * 获取资讯分类列表
     */
    String GET_FIND_ADVISORY_HEADLINES_TYPE_LIST = "/api/app/content/category";

    /**
     * 资讯详情
     * 路径参数 contentId
     */
    String GET_FIND_INFORMATION_NUMBER_SELECT = "/api/app/content/{contentId}";

    /**
     * 获取视频列表
     */
    String GET_FIND_VIDEO_LIST = "/api/app/video/{pageNum}/{pageSize}";

    /**
     * 获取视频分类
     */
    String GET_FIND_VIDEO_TYPE_LIST = "/api/app/video/first/type";

    /**
     * 观看更新 视频
     * 路径参数 liveId
     */
    String GET_FIND_VIDEO_NUMBER_SELECT = "/api/app/video/watch/{liveId}";


    /**
     * 参考售价
     */
    String PRICE_DIFFERENCES = "/api/app/user/distributor/order/price";
    /**
     * 检查签署状态
     */
    String CHECK_CONTRACT_STATUS = "/api/app/distributor/protocol/checkUserSignStatus";
    /**
     * 查询代理经销商支付状态
     */
    String CHECK_PAY_STATUS = "/api/app/distributor/order/{id}/basic";

//******************************************************* 经销商订单合同相关接口

    /**
     * 生成合同
     */
    String CREATE = "/api/app/distributor/protocol/create";

    /**
     * 合同列表
     */
    String CCONTRACT_LIST = "/api/app/distributor/protocol/listShow";

    /**
     * 查看合同
     */
    String PREVIEW_CCONTRACT = "/api/app/distributor/protocol/view/{distributorOrderId}";

    /**********************************经销商下单相关的接口******************************************************/
    /**
     * 获取经销商角色信息
     */
    String GET_DISTRIBUTORALLINFO = "/api/app/distributor/roles";

    /**
     * 获取经销商信息
     */
    String GET_DISTRIBUTORID = "/api/app/distributor/info/app/{distributorId}";
    /**
     * 续费经销商
     */
    String RENEW_DISTRIBUTOR = "/api/app/user/distributor/order/renew";
    /**
     * 升级经销商
     */
    String UPGRADE_DISTRIBUTOR = "/api/app/user/distributor/order/upgrade";
    /**
     * 上传支付凭证
     */
    String DISTRIBUTOR_UPLOAD_PAY_PROOF = "/api/app/user/distributor/order/{id}/credential";


    //******************************************************* 下单支付接口
    /**
     * 获取支付宝的订单
     */
    String GET_ALIPAY = "/api/app/alipay/tradeapp";
    /**
     * 获取微信的订单
     */
    String GET_WXPAY = "/api/app/wxpay/unified/order";
    /**
     * 经销代理 获取支付宝的订单
     */
    String GET_DISTRIBUTOR_ALIPAY = "api/app/alipay/tradeapp/distributorOrder";
    /**
     * 经销代理 获取微信的订单
     */
    String GET_DISTRIBUTOR_WXPAYNEW = "/api/app/wxpay/unified/distributorOrder";

    /**
     * 经销代理 查询微信支付结果
     */
    String GET_DISTRIBUTOR_WXPAY = "/api/app/wxpay/query/distributorOrder";

    /**
     * 查询微信支付订单状态
     */
    String GET_DISTRIBUTOR_WXPAYSTATUS = "/api/app/wxpay/query/order";

    /**
     * 查询支付宝支付结果
     */
    String GET_ALIPAYSTATUS = "/api/app/alipay/tradequery/order";

    /**
     * 查询微信支付结果
     */
    String GET_WXPAYSTATUS = "/api/app/wxpay/query/order";

    /**
     * 续费支付宝的订单
     */
    String GET_ALIPAY_RENEWORDER = "/api/app/alipay/tradeapp/renewOrder";
    /**
     * 续费微信的订单
     */
    String GET_WXPAY_RENEWORDER = "/api/app/wxpay/unified/renewOrder";
    /**
     * 签署合同
     */
    String SIGN_THE_CONTRACT = "/api/app/distributor/protocol/sign/{distributorOrderId}";
    /**
     * 收益统计总计
     */
    String GET_INCOME_CENSUS = "/api/app//order/productIncome/distributorApp/grandTotal";
    /**
     * 收益统计列表
     */
    String GET_INCOME_CENSUS_LIST = "/api/app/order/productIncome/distributorApp/list/{pageNum}/{pageSize}";
    /**
     * 获取日报(月报)
     */
    String GET_INCOME_DAY_OR_MONTH = "/api/app/order/productIncome/distributorApp/reportOverview";
    /**
     * 资金明细
     */
    String GET_INCOME_MONEY_DETAIL = "/api/app/order/productIncome/distributorApp/reportOverviewList/{pageNum}/{pageSize}";

    /**
     * 经销商查产品类别  一级栏目
     */
    String GET_INCOME_LIST = "/api/app/category/first/productIncome";
    /**
     * 收益详情
     */
    String GET_INCOME_LIST_DETAIL = "/api/app/order/productIncome/distributorApp/{id}/detail";
    /**
     * Addresses one distributor by the trailing {id}; GET_DISTRIBUTORID reaches distributor data
     * under a longer info/app path instead.
     */
    String DISTRIBUTOR = "/api/app/distributor/{id}";
    /**
     * The {userId} variable sits in the middle of the path, so the caller substitutes it before
     * the trailing type segment rather than appending it.
     */
    String GET_CUSTOMLIST = "/api/app/order/customer/count/{userId}/type";
    /**
     * 查询卡号详情
     */
    String VIEW_CARD_NUMBER = "/api/app/order/card/detail";
    /*资金统计*/
    String GET_INCOME_STATICS = "/api/app/order/productIncome/statsInfo";
    /**
     * 获取发票须知
     */
    String GET_INVOCIENOTES = "/api/app/order/invoiceNotes";
    /*********************************************************************
     * 商城相关
     * ********************************************************************
     */
    /**
     * 获取产品列表
     */
    String GET_LIST_INFO = "/api/app/product/app/{pageNum}/{pageSize}";
    /**
     * VIP商品
     */
    String GET_VIP_LIST = "/api/app/product/waters/";
    /**
     * 获取活动列表
     */
    String ACTIVITY_LIST = "/api/app/product/activity/list/{pageNum}/{pageSize}";
    /**
     * 好货力荐
     */
    String GET_BEST_SELLER_LIST =  "/api/app/product/hot/{pageNum}/{pageSize}";
    /**
     * 获取活动详情
     */
    String ACTIVITY_DETAIL = "/api/app/product/activity/detail";
    /**
     * 获取分类
     */
    String GET_PC_LIST = "/api/app/category/first/all";
    /**
     * A category path under the cart prefix, distinct from GET_PC_LIST, which lists first-level
     * categories under /category.
     */
    String GET_SHOP_TYPE_LIST = "/api/app/cart/productCategory";
    /**
     * 获取商品列表
     */
    String GET_PRODCUT_LIST = "/api/app/product/front/{id}";
    /**
     * 下单
     */
    String SHOP_PLACE_ORDER = "/api/app/order/{type}";

//******************************************************榜单的接口*****************************************************************
    /**
     * 代理榜单
     */
    String RANK_DEALER_TOP = "/api/app/ranking/dealer/top";
    /**
     * Takes the {rankingId} of a dealer ranking entry, and its trailing comment marks it as the
     * like action; RANK_SERVICE_STATION_PRAISE below mirrors it for stations.
     */
    String RANK_DEALER_PRAISE = "/api/app/ranking/dealer/{rankingId}"; // 点赞
    /**
     * 服务商榜单
     */
    String RANK_SERVICE_STATION_TOP = "/api/app/ranking/station/top";

    /**
     * Station counterpart of RANK_DEALER_PRAISE, keyed by the same {rankingId} variable.
     */
    String RANK_SERVICE_STATION_PRAISE = "/api/app/ranking/station/{rankingId}";

    /**
     * A fixed self segment takes the place of a ranking id, so no path variable needs filling.
     */
    String MY_RANK_DEALER = "/api/app/ranking/dealer/self";
    /**
     * Station form of MY_RANK_DEALER, again with no path variable.
     */
    String MY_RANK_SERVICE_STATION = "/api/app/ranking/station/self";
    /**
     * 未读数量
     */
    String COMPANY_UNREADCOUNT = "/api/app/user/read/count";
    /**
     * Base of COMPANY_UNREADCOUNT, which only appends /count to this path.
     */
    String READ = "/api/app/user/read";
    /**
     * Shares the /api/app/ym/message prefix with the message paths in NewUrls, unlike the
     * /api/app/user counts above.
     */
    String SYSTEM_UNREAD_COUNT = "/api/app/ym/message/unReadCount";
    /*******************************************************
     * 经销商接口续费申请
     *********************************************************/
    String UPLOAD_COMPANY_INFO = "/api/app/distributor/app/register";
    /**
     * A fixed path with no variables, under /station rather than the /distributor paths around it.
     */
    String STATIONCOMPANY = "/api/app/station/company/information";
    String UPLOAD_COMPANY = "/api/app/distributor/businessLicenseImage";
    /**
     * Holds exactly the same path as RENEWCOMMIT below, so both constants reach one endpoint and a
     * change to one should be mirrored in the other.
     */
    String UPLOAD_COMPANY_INFO_AGAIN = "/api/app/user/distributor/order/companyApply/renewCommit";
    String RENEWCOMMIT = "/api/app/user/distributor/order/companyApply/renewCommit";
    /**
     * Unpaged, while GET_WATER_RENEWAL below takes {pageNum}/{pageSize} under the same waterdevice
     * prefix.
     */
    String GET_RENEWAL_RECORDS = "/api/app/my/waterdevice/renewrecord";
    String GET_WATER_RENEWAL = "/api/app/my/waterdevice/renew/{pageNum}/{pageSize}";
    /**
     * A fixed path for child accounts, unlike LoginUrls.SONACCOUNT, which takes an {id}.
     */
    String GET_CHILD_ACCOUNT = "/api/app/distributor/child";
    /**
     * Paged like GET_WATER_RENEWAL, but under my/home instead of my/waterdevice.
     */
    String GET_HOME_WATER_RENEWAL = "/api/app/my/home/renew/{pageNum}/{pageSize}";

    /**
     * Same path as LoginUrls.DEFAULTADDRESS; both take {userId}.
     */
    String  GET_DEFAULT_ADDRESS ="/api/app/address/default/{userId}";
    /**
     * Same path as StoreUrls.PRODUCT_SHOP_CART, so the two names share one endpoint.
     */
    String GET_ADD_SHOPPING = "/api/app/cart";
    /**
     * 安装工程师
     */
    String SERVICE_INSTALL_PEOPLE = "/api/app/engineers";

}

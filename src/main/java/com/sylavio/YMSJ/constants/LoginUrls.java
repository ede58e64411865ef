/*
 * Relative endpoint paths for login, registration, SMS codes, password reset and user lookups,
 * plus one int constant. Like every interface field, each is implicitly public static final.
 * DEALLIST repeats CommonUrls.GET_FIND_ADVISORY_HEADLINES_LIST, and DEFAULTADDRESS repeats
 * CommonUrls.GET_DEFAULT_ADDRESS.
 */
package com.sylavio.YMSJ.constants;

/**
 * 描述: 登录接口
 */

public interface LoginUrls {
    /**
     * Not a path: a fixed int user id, typed differently from every other constant in this
     * interface.
     */
    int testUserId = 10314;

    /**
     * 查询客户订单数量
     */
    String customerCount = "/api/app/order/count/check/customer";
    /**
     * 登录
     */
    String LOGIN = "/api/app/distributor/login";

    /**
     * 注册
     */
    String REGISTER = "/api/app/register";

    /**
     * 账号登录
     */
    String ACOUNTLOGIN = "/api/app/login";
    /**
     * 绑定手机
     */
    String BINDMOBILE = "/api/app/bindingmobile";

    /*第三方*/
    String WXLOGIN = "/api/app/wxlogin";
    /**
     * SELECTACOUNT below nests under this mobilelogin path as its selectaccount sub-path.
     */
    String PHONELOGIN = "/api/app/mobilelogin";
    String SELECTACOUNT = "/api/app/mobilelogin/selectaccount";

    /**
     * 获取客户列表
     */
    String CUSTOMERLIST = "/api/app/customer/list";
    /**
     * 获取公司信息
     */
    String INFO = "/api/app/user/company/info/{id}";

    /**
     * 查询子账号
     */
    String SONACCOUNT = "/api/app/user/sonAccount/info/{id}";

    /**
     * 获取验证码发送短信
     */
    String GETVERIFYCODE = "/api/app/sms/send";

    /**
     * 收到短信进行验证
     */
    String CHECKSMSCODE = "/api/app/user/fotgetpwd/checksmscode";
    /**
     * 重置密码
     */
    String RESET = "/api/app/user/fotgetpwd/resetpwd";
    /**
     * 根据Id获取用户信息
     */
    String MINE = "/api/app/user/{uid}";

    /**
     * 查询我的订单消息
     */
    String MYORDERMESSAGE = "/api/app/order/count/check";

    /**
     * 找回密码发送短信验证码
     */
    String GETVERIFYCODE1="/api/app/user/fotgetpwd/sendsmscode";

    /**
     * 查文章列表
     */
    String DEALLIST = "/api/app/content/{pageNum}/{pageSize}";
    /**
     * 默认地址
     * 通过userID 获得默认地址
     */
    String DEFAULTADDRESS = "/api/app/address/default/{userId}";

}

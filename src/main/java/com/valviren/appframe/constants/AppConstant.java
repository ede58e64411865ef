/*
 * Central configuration. Backend, image and share addresses and tokens come from JVM system
 * properties rather than source, alongside fixed advertising codes and a few mutable app-wide
 * values. Static fields read their property once, at class initialization. getHost and
 * getYunQAppId read it on every call, so only those two see a property set later.
 */
package com.valviren.appframe.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：全局常量与配置
 * 服务器地址等不写死在代码中，从系统属性读取（运行/测试时设置）：
 * ymsj.host（接口地址，如 http://host:port/ ），ymsj.img（图片地址前缀，默认同接口地址），
 * ymsj.wxpreurl（H5分享页地址），ymsj.access_token，ymsj.yunq.appid。
 */
public class AppConstant {
    /**
     * 调试版本
     */
    public static boolean isDebug = Boolean.getBoolean("ymsj.debug");

    /**
     * 图片地址前缀，图片相对路径拼在其后
     */
    public static String IMG_VISIBLE = System.getProperty("ymsj.img", System.getProperty("ymsj.host", ""));

    /**
     * H5页面（分享链接）地址
     */
    public static String wxpreurl = System.getProperty("ymsj.wxpreurl", "");

    /**
     * 版本查询接口的ACCESS_TOKEN
     */
    public static String ACCESS_TOKEN = System.getProperty("ymsj.access_token", "");

    /**
     * 终端类型（购物车接口的terminal参数）：1 安卓App
     */
    public static int terminal = 1;

    /**
     * 购物车商品数量（角标显示）
     */
    public static int shopNum = 0;

    //广告位编码
    public static final String SPLASH = "SPLASH";
    public static final String VIDEO = "VIDEO";
    public static final String TOUTIAO = "TOUTIAO";
    public static final String PUBLICWATER_POPUP = "PUBLICWATER_POPUP";
    public static final String AD_BANNER = "AD_BANNER";
    public static final String ROTATION_SWITCH = "ROTATION_SWITCH";
    public static final String HOME_PAGE_BANNER = "HOME_PAGE_BANNER";
    //广告类型编码
    public static final String NORMAL_SCREEN = "NORMAL_SCREEN";
    public static final String INFORMATION_FLOW_AD = "INFORMATION_FLOW_AD";
    public static final String POPUP_ADS_NO_COUNTDOWN = "POPUP_ADS_NO_COUNTDOWN";
    public static final String BANNER_AD = "BANNER_AD";

    /**
     * Starts empty and is handed out as the same mutable instance, so every caller shares its
     * contents.
     */
    private static final Map<String, String> FAULT_MAP = new HashMap<>();

    /**
     * 接口地址，读取系统属性 ymsj.host（以 / 结尾）
     */
    public static String getHost() {
        String host = System.getProperty("ymsj.host");
        // An empty value fails the same way as a missing one.
        if (host == null || host.isEmpty()) {
            throw new IllegalStateException("ymsj.host is not set (the backend address, e.g. http://host:port/)");
        }
        // Normalizes the trailing slash so callers can append paths directly; a value already
        // ending in / is returned unchanged.
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * 电子合同（云签）appId
     */
    public static String getYunQAppId() {
        // Returns an empty string when the property is unset.
        return System.getProperty("ymsj.yunq.appid", "");
    }

    /**
     * 设备故障码 -> 故障说明
     */
    public static Map<String, String> getFaultMap() {
        return FAULT_MAP;
    }
}

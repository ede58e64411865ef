package com.sylavio.YMSJ.constants;

/**
 *    描述：商城请求地址的路径
 */
public interface StoreUrls {
    /**
     * 商城接口前缀
     */
    String STORE_PREFIX="/api/app";
    /**
     * 获取商品列表
     */
    String PRODUCT_FRONT="/api/app/product/app/{pageNum}/{pageSize}";


    /**商品详情
     */
    String PRODUCT_SAMPLE_INFO="/api/app/product/{id}";
    /**
     * 获取商品详情扩展信息
     */
    String PRODUCT_EXPANSION_INFO="/api/app/product/{id}/expansion";

    /**
     * 购物车获取数量
     */
    String PRODUCT_SHOP_CART_COUNT="/api/app/cart/count";
    /*购物车列表*/
    String PRODUCT_SHOP_CART="/api/app/cart";
    /**
     * 获取商品分类
     */
    String CATEGORY_BRANCH="/api/app/product/category/supply";
    /**
     * 购物车商品结算页面
     */
    String SHOPPING_SETTLE_ACCOUNT="/api/app/order/settlement";
}

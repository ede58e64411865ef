package com.sylavio.YMSJ.constants;

/**
 * 产品接口
 */
public interface HomeUrls {
    /**
     * 商品列表
     */

    String PRODUCTAPP="/api/app/product/app/{pageNum}/{pageSize}";

    /**
     * 获取轮播图
     */

    String BANNER="/api/app/banner/{pageNum}/{pageSize}";
    /**
     * 产品分类
     */
    String PRODUCTTYPE = "/api/app/product/app/supply";


}

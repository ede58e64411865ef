package com.sylavio.YMSJ.constants;

/**
 * 服务商数据接口
 */
public interface Station {
    /**
     * 获取服务商列表
     */
    String  STATIONLIST="/api/app/station/list/{pageNum}/{pageSize}";


    /**
     * 显示附近的服务商
     */
    String NERABY="/api/app/station/nearby";

    /**
     * 地区选择省、市等
     */
     String AREA="/api/app/area";
}

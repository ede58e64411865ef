package com.sylavio.YMSJ.constants;

/**
 * 消息接口
 */

public interface NewUrls {
    /**
     * 删除消息
     */
    String DELETENEWS = "/api/app/ym/message/{id}";
    //查询消息列表
    String MESSAGES = "/api/app/ym/messagePush/app/list";
    //头条资讯
    String HEADNEWS = "/api/app/content/{pageNum}/{pageSize}";
    /**
     * 设为已读
     */
     String READ="/api/app/ym/message/{id}/read";
    /**
     * 批量设为已读
     */
    String BATCH_READ="/api/app/ym/message/batch/set/read";
}

/*
 * Request body for adOperateUpload in StoreRequestService, recording one user event on an ad. The
 * sample above lists the keys the body is expected to carry, and the field names here match those
 * keys. The class only holds values and performs no checks, so callers must set every field before
 * the upload.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * @description 用户操作类型数据上传
 */
public class AdOperateParams {

    /**
     * adEventType : VIEW
     * adPlaceCode : 2
     * adTypeCode : BANNER
     * terminal : 1
     * uniqueDeviceCode : string
     * userId : string
     */

    private String adEventType; //广告事件类型  CLICK VIEW
    private String adPlaceCode;//广告栏获取的places
    private String adTypeCode; //广告栏获取的cod 公告：BULLETIN 横幅：BANNER 开屏：SPLASH
    /**
     * terminal is a primitive int, so if it is never set it is sent as 0 rather than left out.
     */
    private int terminal;//商城终端
    private String uniqueDeviceCode;//key
    private String userId;//若果未登录传“”

    public String getAdEventType() {
        return adEventType;
    }

    public void setAdEventType(String adEventType) {
        this.adEventType = adEventType;
    }

    public String getAdPlaceCode() {
        return adPlaceCode;
    }

    public void setAdPlaceCode(String adPlaceCode) {
        this.adPlaceCode = adPlaceCode;
    }

    public String getAdTypeCode() {
        return adTypeCode;
    }

    public void setAdTypeCode(String adTypeCode) {
        this.adTypeCode = adTypeCode;
    }

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public String getUniqueDeviceCode() {
        return uniqueDeviceCode;
    }

    public void setUniqueDeviceCode(String uniqueDeviceCode) {
        this.uniqueDeviceCode = uniqueDeviceCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

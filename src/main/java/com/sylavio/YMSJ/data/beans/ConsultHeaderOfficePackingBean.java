/*
 * Wraps a ConsultHeaderOfficeBean for a multi-type list adapter. getItemType returns classtype,
 * which picks the view type for each row. The gone flag is stored for the caller to read.
 */
package com.sylavio.YMSJ.data.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valviren.appframe.util.LogUtil;

import java.io.Serializable;

public class ConsultHeaderOfficePackingBean implements Serializable, MultiItemEntity {

    ConsultHeaderOfficeBean consultHeaderOfficeBean;
    boolean gone = false;

    public ConsultHeaderOfficeBean getConsultHeaderOfficeBean() {
        return consultHeaderOfficeBean;
    }

    public void setConsultHeaderOfficeBean(ConsultHeaderOfficeBean consultHeaderOfficeBean) {
        this.consultHeaderOfficeBean = consultHeaderOfficeBean;
    }

    public boolean isGone() {
        return gone;
    }

    public void setGone(boolean gone) {
        // Each call to either setter logs the new value, so every change to the flag or the type
        // leaves a trace in the log.
        LogUtil.w("setGonesetGone", gone+"");
        this.gone = gone;
    }

    public int getClasstype() {
        return classtype;
    }

    public void setClasstype(int classtype) {
        this.classtype = classtype;
        LogUtil.e("ShopCareBaseBeanEntity", "setClasstype:"+classtype);
    }

    int classtype;

    @Override
    public int getItemType() {
        return classtype;
    }


}

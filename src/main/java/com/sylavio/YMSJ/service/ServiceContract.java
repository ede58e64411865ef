/*
 * Pairs a view that receives the downloaded area list through getAreaBack with a presenter whose
 * getArea starts the download.
 */
package com.sylavio.YMSJ.service;

import com.sylavio.YMSJ.data.beans.AreaBeans;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

/**
 * @Description: 获取地址
 */
public interface ServiceContract {
    interface View extends BaseView<Presenter> {
        void getAreaBack(List<AreaBeans> areaBeans);
    }

    interface Presenter extends BasePresenter {
        void getArea();
    }
}

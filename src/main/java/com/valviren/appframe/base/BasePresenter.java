package com.valviren.appframe.base;

/**
 * 功能描述：Presenter基类
 */
public interface BasePresenter {
    /**
     * 开始订阅
     */
    void subscribe();

    /**
     * 取消订阅，页面销毁时由BaseActivity/BaseFragment调用
     */
    void unSubscribe();
}

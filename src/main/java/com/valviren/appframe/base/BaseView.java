/*
 * Contract shared by BaseActivity and BaseFragment: the presenter factory plus the loading-dialog
 * and short-toast calls that presenters use to drive the page.
 */
package com.valviren.appframe.base;

/**
 * 功能描述：View基类
 *
 * @param <P> 页面对应的Presenter
 */
public interface BaseView<P> {
    /**
     * 创建页面的Presenter，可返回null
     */
    P initPresenter();

    void showDialog();

    void dismissDialog();

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showToast(int str);

    void showToast(String str);
}

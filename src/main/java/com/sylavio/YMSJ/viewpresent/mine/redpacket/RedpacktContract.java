/*
 * Pairs a view that takes a RedAccountBean through getAccountCallback with a presenter that adds
 * getAccountMessage to the base presenter calls.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket;

import com.sylavio.YMSJ.data.RedAccountBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/**
 * 发红包费用契约类
 */
public interface RedpacktContract {
    interface View extends BaseView<Presenter>{
        void getAccountCallback(RedAccountBean accountBean);
    }
    interface Presenter extends BasePresenter{
        void getAccountMessage();
    }
}

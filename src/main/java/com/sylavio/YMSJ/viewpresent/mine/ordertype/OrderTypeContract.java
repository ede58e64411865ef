package com.sylavio.YMSJ.viewpresent.mine.ordertype;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/**
 * Function:我的订单类型契约
 *
 */
public interface OrderTypeContract {

    // 发送数据
    interface Presenter extends BasePresenter {

    }

    // revice data和布局
    interface View extends BaseView<Presenter> {

    }
}

/*
 * Pairs the presenter and view types for the work order management screen; neither adds methods to
 * its base interface.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.workorder;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/**
 * Description : 工单管理
 */
public interface WorkOrderManageContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {


    }
}

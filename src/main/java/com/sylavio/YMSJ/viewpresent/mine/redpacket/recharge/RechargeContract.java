/*
 * Empty view and presenter pair for the recharge screen, used by RechargeActivity and
 * RechargePresenter.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.recharge;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface RechargeContract {
    interface View extends BaseView<Presenter>{

    }
    interface Presenter extends BasePresenter{

    }
}

/*
 * Pairs the recharge confirmation screen's Presenter and View types, with the View typed to this
 * Presenter.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.rechargeconfirm;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface RechargeConfirmContract {


    public interface Presenter extends BasePresenter{

    }

    public interface View extends BaseView<Presenter>{


    }
}

/*
 * Pairs a View and Presenter type for the station-agent cart screen; neither adds members to its
 * base interface.
 */
package com.sylavio.YMSJ.viewpresent.shopcart.stationagent;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface ShopCartAgentContract {
    interface View extends BaseView<Presenter>{

    }

    interface Presenter extends BasePresenter{

    }
}

/*
 * Pairs the dealer detail screen with its presenter: the view asks for a dealer by id and receives
 * the detail bean back through distributors.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydealer;

import com.sylavio.YMSJ.data.beans.DealerDetailBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface MydealerDetailContract {
    interface View extends BaseView<MydealerDetailContract.Presenter>{

        void distributors(DealerDetailBean dealerDetailBean);
    }

    interface Presenter extends  BasePresenter{

        void distributors(int id);
    }
}

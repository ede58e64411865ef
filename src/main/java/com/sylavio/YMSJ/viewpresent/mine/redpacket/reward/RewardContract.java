/*
 * Declares the reward screen's Presenter and a View typed to it, with no extra methods.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.reward;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface RewardContract {

    public interface Presenter extends BasePresenter{
    }

    public interface View extends BaseView<Presenter> {



    }

}

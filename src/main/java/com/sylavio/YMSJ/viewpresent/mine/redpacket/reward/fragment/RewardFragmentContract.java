/*
 * Declares a Presenter and a View typed to it for reward fragments, neither adding methods.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.reward.fragment;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface RewardFragmentContract {




    public interface Presenter extends BasePresenter{
    }

    public interface View extends BaseView<Presenter> {



    }



}

/*
 * Empty view and presenter pair used by the red packet tab fragments and their presenter.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.fragment;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface RedpacktFragContract {

    interface View extends BaseView<Presenter>{

    }
    interface Presenter extends BasePresenter{

    }
}

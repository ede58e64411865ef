/*
 * Declares empty View and Presenter interfaces that only inherit BaseView and BasePresenter.
 */
package com.sylavio.YMSJ.viewpresent.mine.mysell.screen;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface ScreenContract {


    interface View extends BaseView<Presenter> {


    }

    interface Presenter extends BasePresenter {



    }

}

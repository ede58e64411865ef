/*
 * Pairs an empty view interface with an empty presenter interface for the about screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.asfor;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/**
 * 关于我们契约
 */

public interface AsForContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }

}

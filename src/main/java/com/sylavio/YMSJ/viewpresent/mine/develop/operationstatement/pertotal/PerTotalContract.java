/*
 * Declares the presenter and view contract for the earnings screen, adding nothing to the
 * framework base interfaces.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface PerTotalContract {
    public interface Presenter extends BasePresenter {
    }

    public interface View extends BaseView<Presenter> {


    }
}

/*
 * Pairs the find screen's view and presenter types, adding no methods to the base contracts.
 */
package com.sylavio.YMSJ.viewpresent.find;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface FindContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}

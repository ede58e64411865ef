/*
 * Pairs the equity card view and presenter types, adding no methods to the base contracts.
 */
package com.sylavio.YMSJ.viewpresent.agent.equitycard;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface EquityCardContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {

    }
}

/*
 * Pairs the health screen's view and presenter: the presenter takes a user id string, and the view
 * receives the resulting HealthBean.
 */
package com.sylavio.YMSJ.viewpresent.mine.healthamb;

import com.sylavio.YMSJ.data.beans.HealthBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface HealthContract {
    interface View extends BaseView<Presenter> {
        void getHealth(HealthBean healthBean);
    }

    interface Presenter extends BasePresenter {
        void getHealth(String userId);
    }
}

/*
 * Declares the view and presenter roles for the dealer screen: the presenter fetches the role list
 * and hands it to the view's roles method.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop;

import com.sylavio.YMSJ.data.beans.RolesBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface DevelopDealerContract {
    interface View extends BaseView<Presenter> {
        void roles(List<RolesBean> rolesBean);
    }

    interface Presenter extends BasePresenter {
        void roles();
    }
}

/*
 * Declares the presenter and view pair for the system notice detail screen, adding nothing to the
 * base types.
 */
package com.sylavio.YMSJ.viewpresent.home.news.newsdetails;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface SystemNewsDetailsContract {
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<SystemNewsDetailsContract.Presenter> {
    }
}

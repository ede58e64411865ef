/*
 * Pairs a presenter that requests the home report for an int type with a view that receives the
 * resulting HomeReportBean.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.fragment;

import com.sylavio.YMSJ.data.beans.HomeReportBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface StatementContract {
    interface Presenter extends BasePresenter {
        void homeReport(int type);
    }

    interface View extends BaseView<StatementContract.Presenter> {
        void homeReport(HomeReportBean homeReportBean);
    }
}

/*
 * Pairs a view and presenter for the investment statement screen: each Presenter method takes a
 * StatementBean request and reports back through the View method of the same name, with the full
 * StatementResponseBean for investment and lists of nested beans for sales and trend.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.investment;

import com.sylavio.YMSJ.data.beans.StatementBean;
import com.sylavio.YMSJ.data.beans.StatementResponseBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface InvestmentContract {

    interface View extends BaseView<Presenter> {
        void investment(StatementResponseBean data);
        void sales(List<StatementResponseBean.InvestSalesListBean> data);
        void trend(List<StatementResponseBean.DistributorIncreaseListBean> data);
    }

    interface Presenter extends BasePresenter {
        void investment(StatementBean data);
        void sales(StatementBean data);
        void trend(StatementBean data);
    }

}

/*
 * Pairs the income screen's view with its presenter. The presenter fetches either the summary or a
 * detail list, and each result goes to the matching view callback.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import com.sylavio.YMSJ.data.beans.IncomeManagerMainBean;
import com.sylavio.YMSJ.data.beans.IncomeStaticsResultBean;
import com.sylavio.YMSJ.data.beans.StatsInfoBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface IncomeManagerContract {
    interface View extends BaseView<Presenter> {
    void GetIncomeStatisticsOnSuccess(IncomeManagerMainBean bean);
    void GetIncomeStatisticsDetailOnSuccess(List<IncomeStaticsResultBean> resultBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取收益统计大类
         */
        void getIncomeStatistics(int classifyId);

    /**
     * The result is delivered to GetIncomeStatisticsDetailOnSuccess.
     */
    void getIncomeStatisticsDetail(StatsInfoBean bean);
    }
}

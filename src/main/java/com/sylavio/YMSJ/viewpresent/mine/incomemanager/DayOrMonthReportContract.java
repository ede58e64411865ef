/*
 * Pairs a view that receives one day-or-month income result with a presenter that requests it by
 * date string, income type and query type.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import com.sylavio.YMSJ.data.beans.IncomeDayOrMonthBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface DayOrMonthReportContract {

    interface View extends BaseView<Presenter>{

        void onGetDayOrMonthSuccess(IncomeDayOrMonthBean incomeDayOrMonthBean);
    }

    interface Presenter extends BasePresenter{

        void onGetDayOrMonth(String dateTime,int incomeTpye,int queryType);
    }
}

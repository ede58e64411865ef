/*
 * Pairs the income detail screen with its presenter: one paged request method and two callbacks on
 * the view, one for success and one for completion.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import com.sylavio.YMSJ.data.beans.TestBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface IncomeMoneyDetailContract {
    interface View extends BaseView<Presenter> {
        void GetIncomeMoneyDetailOnSuccess(TestBean data);

        void onComplete();
    }

    interface Presenter extends BasePresenter {
        /**
         * The activity passes its 1-based pageNum as st.
         */
        void getIncomeMoneyDetail(int st, String newNumber, int incomeType,String dayOrMonthTag);

    }
}

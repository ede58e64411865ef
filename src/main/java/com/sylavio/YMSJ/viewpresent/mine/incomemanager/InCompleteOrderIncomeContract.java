/*
 * Declares the requests the incomplete-order income screen makes (categories, child accounts and a
 * filtered, paged income list) and the view callbacks each one answers through.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.content.Context;

import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.IncomeManagerMainBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface InCompleteOrderIncomeContract {

    interface View extends BaseView<Presenter> {

        /**
         * Called by the shown presenter when the income list request fails, before RxCallBack's
         * own error handling; onComplete follows a stream that completes.
         */
        void onError();

        void onComplete();

        void onAllTypeListSuccess(List<ProductExpansionInfoBean> list);

        void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> list);

        void getIncomeList(IncomeManagerMainBean incomeManagerMainBean);

        void getIncomeListTwo(IncomeManagerMainBean incomeManagerMainBean);
    }

    interface Presenter extends BasePresenter {

       /**
        * The shown presenter passes this string to getInComePCList as the user id.
        */
       void getAllTypeList(String type);

       void getChildAccount(int mid, Context context);

       /**
        * This starts the request; the resulting page arrives through View.getIncomeList.
        */
       void onIncomeListSuccess(int pageNum,

                                String categoryId,
                                String distributorId,
                                String status,
                                String terminal,
                                int incomeType,
                                int queryType,
                                String startTime,
                                String endTime);
   }
}

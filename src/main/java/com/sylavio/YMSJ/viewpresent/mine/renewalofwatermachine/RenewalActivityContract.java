/*
 * Pairs view and presenter for loading child accounts: the view calls getChildAccount with the
 * member id and a Context, and the presenter replies with the list through
 * getChildAccountOnSuccess.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.content.Context;

import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface RenewalActivityContract {
    interface View extends BaseView<Presenter> {
        void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data);
    }

    interface Presenter extends BasePresenter {
        void getChildAccount(int mid,Context context);
    }
}

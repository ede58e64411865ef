/*
 * Links the statement view and presenter: the presenter's totals takes a request bean, and the
 * view's totals receives the resulting list.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.fragment;

import com.sylavio.YMSJ.data.beans.StatementBean;
import com.sylavio.YMSJ.data.beans.TotalResponseBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface TotalFragmentContract {

    interface View extends BaseView<TotalFragmentContract.Presenter> {

        void totals(List<TotalResponseBean> data);
    }

    interface Presenter extends BasePresenter {

        void totals(StatementBean statementBean);
    }

}

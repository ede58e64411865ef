/*
 * Pairs a view that receives a NewspaperBean with a presenter that requests one for an integer
 * mid, on top of the base subscribe lifecycle.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.statement;

import com.sylavio.YMSJ.data.beans.NewspaperBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface OperationContract {
    interface View extends BaseView<OperationContract.Presenter> {
        void newspaper(NewspaperBean newspaperBean);
    }

    interface Presenter extends BasePresenter {
        void newspaper(int mid);
    }
}

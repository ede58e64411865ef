/*
 * Pairs a view and a presenter for the renewal screen: the presenter takes a distributor id and
 * starts two lookups, whose results arrive through the two view methods.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal;

import com.sylavio.YMSJ.data.beans.DealerDetailBean;
import com.sylavio.YMSJ.data.beans.DistributorFullBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface DistributorContract {

    //展示
    interface View extends BaseView<Presenter> {

        void getDistributorIdOnSuccess(DistributorFullBean data);
        void distributors(DealerDetailBean data);

    }

    //操作
    interface Presenter extends BasePresenter {

        void getDistributorId(int distributorId);
        void distributors(int distributorId);

    }
}

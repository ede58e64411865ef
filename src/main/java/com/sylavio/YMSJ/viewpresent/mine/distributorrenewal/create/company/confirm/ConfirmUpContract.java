/*
 * Pairs the confirmation screen with its presenter: the view hands the company bean to resubmit,
 * and the presenter reports the server's DistributorListBean reply through the view's own
 * resubmit.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company.confirm;

import com.sylavio.YMSJ.data.beans.CreateUpBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface ConfirmUpContract {
    interface Presenter extends BasePresenter {
        void resubmit(CreateUpBean.UserCompanyBean userCompanyBean);
    }
    interface View extends BaseView<Presenter> {
        void resubmit(DistributorListBean distributorListBean);
    }
}

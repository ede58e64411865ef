package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.confirm;

import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/**
 * Contract between the confirm screen and its presenter. Each Presenter request reports back to
 * the view through the matching callback.
 */
public interface ComfirmationContract {
    interface View extends BaseView<Presenter> {
        void upGradeOnSuccess(DistributorListBean bean);
        void resubmit(DistributorListBean distributorListBean);
        /**
         * Called when resubmitting the application fails, on a network error or a server failure
         * code, so the view can close its loading dialog.
         */
        void resubmitErr();
        void create();
        /**
         * Called when creating the order record fails. code is the server's code, or 500 when the
         * request itself errored.
         */
        void createErr(int code,String msg);
    }

    interface Presenter extends BasePresenter {
        void upGradeDistributorOrder(UpGradeBean bean);
        void resubmit(UpGradeBean.UserCompanyApplyBean userCompanyApplyBean);
        void create(CreateBean createBean);
    }
}

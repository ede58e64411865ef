/*
 * Contract between the unfinished-order screen and its presenter: the presenter loads a user's
 * distributor record by id, and the view receives it.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.unfinished;

import com.sylavio.YMSJ.data.beans.DistributorFullBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface UnfinishedContract {

    interface Presenter extends BasePresenter{
        void getDistributorId(int userId);

    }

    interface View extends BaseView<Presenter>{
        //获取经销商信息
        void getDistributorIdOnSuccess(DistributorFullBean distributorFullBean);

    }
}

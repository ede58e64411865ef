/*
 * Pairs the create screen's view, which receives the loaded distributor list, with a presenter
 * that starts that load.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create;

import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface CreateContract {

    interface View extends BaseView<Presenter> {

        void getDistributorAllInfOnSuccess(List<DistributorListBean> distributorListBeans);
    }

    interface Presenter extends BasePresenter {

        void getDistributorAllInfo();
    }
}

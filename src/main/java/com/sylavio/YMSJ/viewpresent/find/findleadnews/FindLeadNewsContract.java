/*
 * Defines the calls between the headline list screen and its presenter. The presenter fetches the
 * category list and pages of headlines, and the view gets each result, or a failure, through its
 * callbacks.
 */
package com.sylavio.YMSJ.viewpresent.find.findleadnews;

import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeInfoBean;
import com.sylavio.YMSJ.data.beans.FindVideoTypeBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;
import com.valviren.appframe.interfaces.RefreshLoadListener;

import java.util.List;

public interface FindLeadNewsContract {
    interface View extends BaseView<Presenter> {
        void getFindVideoTypeSuccess(List<FindVideoTypeBean> data);

        /**
         * onFailed carries no detail, so the view must work out from its own paging state which
         * request failed.
         */
        void onFailed();

        void getAdvisoryHeadlinesListSuccess(ConsultHeaderOfficeInfoBean data);
    }

    interface Presenter extends BasePresenter {
        void getAdvisoryHeadlinesTypeList();

        void getAdvisoryHeadlinesList(int pageNum, String categoryid, String parentCategoryId);

        RefreshLoadListener refreshLoadListener();

        void adOperateUpload(AdOperateParams params);
    }

}

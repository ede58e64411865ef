/*
 * Pairs the presenter calls the activity makes with the view callbacks that carry results back: a
 * category list, a page of videos per list request, and onComplete, which the activity uses only
 * to stop the refresh spinner.
 */
package com.sylavio.YMSJ.viewpresent.find.findvideocenter;

import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeInfoBean;
import com.sylavio.YMSJ.data.beans.FindVideoTypeBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface FindVideoCenterContract {
    interface  Presenter extends BasePresenter {
        //广告统计
        void adOperateUpload(AdOperateParams params);

        void getFindVideoTypeList();

        /**
         * The activity passes a 1-based page number, and an empty modelId for the list without a
         * category.
         */
        void getFindVideoList(int pageNum, String modelId);

        void getFindVideoListTwo(int pageNum, String modelId);
    }

    interface  View extends BaseView<Presenter> {
        void getFindVideoTypeSuccess(List<FindVideoTypeBean> bean);
        void getFindVideoListSuccess(ConsultHeaderOfficeInfoBean bean);

        void getFindVideoListSuccessTwo(ConsultHeaderOfficeInfoBean bean);

        void onComplete();
    }
}

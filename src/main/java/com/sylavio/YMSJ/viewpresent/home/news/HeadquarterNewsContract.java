package com.sylavio.YMSJ.viewpresent.home.news;

import com.sylavio.YMSJ.data.beans.FindVideoTypeBean;
import com.sylavio.YMSJ.data.beans.HeadquarterNewsBean;
import com.sylavio.YMSJ.data.beans.UnReadCountNewsBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseRefreshView;
import com.valviren.appframe.interfaces.RefreshLoadListener;

import java.util.List;

public interface HeadquarterNewsContract {
    interface View extends BaseRefreshView<Presenter> {
        void updateHeadquarterNewsData(HeadquarterNewsBean headquarterNewsBean);

        void getFindVideoTypeSuccess(List<FindVideoTypeBean>  findVideoTypeBean);
        void getRead();
        void unRead(UnReadCountNewsBean unReadCountNewsBean,int type);
    }

    interface Presenter extends BasePresenter {
        RefreshLoadListener refreshLoadListener();
        void getHeadquarterNewData(Integer pageNum,
                                   Integer pageSize,
                                   Integer contentMode,
                                   Integer platform,
                                   Integer status,
                                   Integer type,
                                   Integer userId);

        void getAdvisoryHeadlinesTypeList();
        void getRead(int type,int contentId);
        void companyUnReadCount();
    }
}

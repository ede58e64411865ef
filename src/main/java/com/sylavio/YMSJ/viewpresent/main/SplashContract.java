/*
 * Splash-screen contract: the presenter fetches the ad switch list and uploads ad operation data.
 * Only the switch list comes back to the view.
 */
package com.sylavio.YMSJ.viewpresent.main;

import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.AdSwitchBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface SplashContract {
    interface View extends BaseView<Presenter> {
                void getAdSwitchSuccess(List<AdSwitchBean> bean);
    }

    interface Presenter extends BasePresenter {

        void adSwitch();

        void adOperateUpload( AdOperateParams datas) ;
    }
}

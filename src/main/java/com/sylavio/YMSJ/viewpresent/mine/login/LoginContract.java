/*
 * Declares the login screen's presenter and view pair. The presenter starts WeChat login, account
 * selection, a version check and an ad-event upload, and the view receives the results.
 * LoginPresenter calls these view methods from its network callbacks.
 */
package com.sylavio.YMSJ.viewpresent.mine.login;

import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.SelectAccountBean;
import com.sylavio.YMSJ.data.beans.VersionControlBean;
import com.sylavio.YMSJ.data.beans.WXLoginResponseBean;
import com.sylavio.YMSJ.data.beans.WxResponseBean1;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface LoginContract {
    interface Presenter extends BasePresenter {
        void getWXLoginDataBean(String code);

        void selectAccount(String key, String mobile, Integer userId);

        void getNewAppVersion(int appType, int systemType, String currentVersion);

        void adOperateUpload(AdOperateParams adOperateParams);
    }

    interface View extends BaseView<Presenter> {
        /**
         * Called when a successful WeChat response carries data type 1; type 2 goes to
         * wxLoginSuccess1.
         */
        void wxLoginSuccess(WXLoginResponseBean bean);

        /**
         * 微信登陆成功
         */
        void wxLoginSuccess1(WxResponseBean1 data);

        /**
         * 选择登陆成功
         */
        void selectLoginSuccess(SelectAccountBean data);

        /**
         * Called from the WeChat request's onFailed, after the base callback's handling.
         */
        void wxLoginFailed();

        void getNewAppVersionSuccess(VersionControlBean data);
    }


}

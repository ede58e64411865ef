/*
 * Pairs the login presenter with its view. The presenter sends the login and ad-upload requests,
 * and the view receives the success data, a failure message, or an error callback.
 */
package com.sylavio.YMSJ.viewpresent.mine.login;

import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface OtherLoginContract {
    interface Presenter extends BasePresenter {

        /**
         * The password is passed as typed; the presenter hashes it. The activity always passes
         * userType 1.
         */
        void login(String phone, String password, Integer userType);

        void adOperateUpload(AdOperateParams adOperateParams);


    }

    interface View extends BaseView<Presenter> {

        void loginSuccess(RegisterBean registerBean);

        void loginFailed(String msg);

        void loginError();

    }
}

/*
 * Pairs the requests the reset-complete screen can make with the callbacks its view exposes for
 * their results; ResetCompleteActivity and ResetCompletePresenter implement the two halves.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.resetpass.complete;

import com.sylavio.YMSJ.data.beans.VerifyCodeBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface ResetCompleteContract {
    interface Presenter extends BasePresenter {

        void getAuthCode(String phone);

        /**
         * The activity passes its account extra as user_name, followed by both typed passwords.
         */
        void resetPassword(String user_name, String phone, String key, String password, String password_confirmation);

    }

    interface View extends BaseView<Presenter> {

        void updateAuthCode(VerifyCodeBean verifyCodeBean);

        void resetSuccess();

    }
}

/*
 * Contract between the reset-password screen and its presenter. The presenter receives the phone,
 * user name, code and password inputs, and reports back through the View's update callbacks on
 * success or through failed1 with a message.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.resetpass;

import com.sylavio.YMSJ.data.beans.ForgetBean1;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface ResetContract {
    interface View extends BaseView<Presenter> {

        /**
         * Called by the presenter when a getAuthCode response has status 200.
         */
        void updateAuthCode(ForgetBean1 forgetBean1);
        /**
         * Called by the presenter when a checksmscode response has status 200.
         */
        void updateAuthCode2(ForgetBean1 forgetBean1);
        void updateAuthCode3(ForgetBean1 forgetBean1);
        void failed1(String msg);

    }

    interface Presenter extends BasePresenter {

        /**
         * The phone comes first, then the user name.
         */
        void getAuthCode(String phone, String userName);

        void checksmscode(String phone, String userName,String key, String smsCode);

        /**
         * The screen passes the country code as bare digits, for example "86".
         */
        void resetPassword(String phone, String resetPassword, String authCode, String countryCode);


    }
}

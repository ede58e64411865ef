/*
 * Pairs the registration screen's presenter and view. The presenter takes registration and
 * SMS-code requests, and the view receives a RegisterBean on success or a failure callback with no
 * arguments.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.register;

import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface RegisterContract {

    interface Presenter extends BasePresenter {
        /**
         * The parameter order is country code, phone, password, SMS code, and RegisterActivity
         * passes its values in that order.
         */
        void register(String contryCode,String phone,String password,String checkSmscode);
        /**
         * countryCodeId receives the country code "86".
         */
        void getAuthCode(String countryCodeId, String mobile);

    }

    interface View extends BaseView<Presenter> {

        void registerSuccess(RegisterBean registerBean);

        void registerFailed();

    }
}

/*
 * Defines how the phone login screen talks to its presenter. The presenter handles code, login,
 * account-selection, ad-upload and company-info requests, and reports back through the View
 * callbacks.
 */
package com.sylavio.YMSJ.viewpresent.mine.login;

import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmMainBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.SelectAccountBean;
import com.sylavio.YMSJ.data.beans.WXLoginResponseBean;
import com.sylavio.YMSJ.data.beans.WxResponseBean1;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface PhoneLoginContract {
    interface View extends BaseView<PhoneLoginContract.Presenter> {

        /**
         * Single-account result: the activity saves it and opens the main screen.
         */
        void loginSuccess(WXLoginResponseBean registerBean);

        void loginFailed();

        void loginError();

        /**
         * Several accounts match one phone: this carries the key and the account list that
         * selectAccount needs.
         */
        void loginSuccess1(WxResponseBean1 registerBean);

        void selectLoginSuccess(SelectAccountBean registerBean);
        void upLoadComPanyInfoSuccess(PayResult registerBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * The activity calls this after checking the phone regex and that the code is non-empty,
         * or after the agreement dialog is confirmed.
         */
        void login(String mobile, String smsCode);
        /**
         * countryCodeId receives the country code "86".
         */
        void getAuthCode(String countryCodeId, String mobile);
        /**
         * The activity passes the account's mobile as mobile and the account id as userId.
         */
        void selectAccount(String key, String mobile, Integer userId);
        void adOperateUpload(AdOperateParams adOperateParams);
        void upLoadComPanyInfo(EnterpriseInformationConfirmMainBean mainBean);
    }
}

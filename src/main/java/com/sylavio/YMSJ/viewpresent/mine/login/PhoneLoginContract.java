package com.sylavio.YMSJ.viewpresent.mine.login;

import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmMainBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.SelectAccountBean;
import com.sylavio.YMSJ.data.beans.WXLoginResponseBean;
import com.sylavio.YMSJ.data.beans.WxResponseBean1;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/**
 * Pairs the login screen's callbacks with the presenter calls that trigger them.
 */
public interface PhoneLoginContract {
    interface View extends BaseView<PhoneLoginContract.Presenter> {

        void loginSuccess(WXLoginResponseBean registerBean);

        void loginFailed();

        void loginError();

        /**
         * Carries the key and the account list that selectAccount needs later.
         */
        void loginSuccess1(WxResponseBean1 registerBean);

        void selectLoginSuccess(SelectAccountBean registerBean);
        void upLoadComPanyInfoSuccess(PayResult registerBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * The activity passes the phone number and the SMS code here.
         */
        void login(String userName, String passWord);
        /**
         * type receives the country code "86".
         */
        void getAuthCode(String type, String mobile);
        /**
         * The activity passes the account's mobile as id and the account id as w.
         */
        void selectAccount(String key, String id, Integer w);
        void adOperateUpload(AdOperateParams adOperateParams);
        void upLoadComPanyInfo(EnterpriseInformationConfirmMainBean adOperateParams);
    }
}

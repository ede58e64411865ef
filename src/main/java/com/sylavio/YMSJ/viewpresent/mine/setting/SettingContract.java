/*
 * Declares the settings contract: the presenter sends an SMS code and closes the account with it,
 * and the view has a no-op success callback.
 */
package com.sylavio.YMSJ.viewpresent.mine.setting;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/**
 * 设置
 */
public interface SettingContract {

    interface Presenter extends BasePresenter {
        //注销账号
        void logout(String smsCode);
        //发送验证码
        void smsSend();
    }

    interface View extends BaseView<Presenter> {

        default void smsCodeSuccess(Void bean, int type) {

        }

    }
}

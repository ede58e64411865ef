/*
 * Contract for the password-change screen: the view sends three strings to forgetPass and gets
 * resetSuccess or failed back.
 */
package com.sylavio.YMSJ.viewpresent.mine.forgetpass;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface ForgetPassContract {

    interface Presenter extends BasePresenter{
        void forgetPass(String oldPassword, String password, String confirmPassword);
    }

    interface View extends BaseView<Presenter>{
        void resetSuccess();
        void failed(String error);
    }
}

/*
 * Pairs the bind-phone screen with its presenter: the View asks for a code and a binding, and it
 * receives the binding result through bindPhoneCallBack.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.bindphone;

import com.sylavio.YMSJ.data.beans.BindPhoneBeans;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface BindPhoneContract {
  interface Presenter extends BasePresenter {

    /**
     * 获取验证码
     */
    void getAuthCode(String countryCodeId, String mobileNumber);
    /**
     * Takes the number and the SMS code the user received; the result arrives at
     * View.bindPhoneCallBack.
     */
    void bindPhone(String mobile,String smsCode);
  }

  interface View extends BaseView<Presenter> {
    void bindPhoneCallBack(BindPhoneBeans bindPhoneBeans);
  }
}

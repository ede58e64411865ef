/*
 * Defines the contract between the screen and its presenter: the presenter fetches personal data
 * by uid, and the view receives either a MineBean or a failure call.
 */
package com.sylavio.YMSJ.viewpresent.mine.mineassist;

import com.sylavio.YMSJ.data.beans.MineBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface MineAssistContract {
  interface View extends BaseView<Presenter> {
       //获取个人数据成功

       MineBean getPersonalDataCallback(MineBean mineBean);
       void  failed();
  }
  interface Presenter extends BasePresenter {
    //获取个人信息
    void  getPersonInData(String uid);
  }
}

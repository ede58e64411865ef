/*
 * Pairs the help screen's view and presenter: getCustomerList takes a help type number, and
 * listCallBack receives the resulting list of HelpBean groups.
 */
package com.sylavio.YMSJ.viewpresent.mine.help;

import com.sylavio.YMSJ.data.beans.HelpBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface HelpContract {
    interface View extends BaseView<Presenter> {
        void listCallBack(List<HelpBean> helpBean);
    }

    interface Presenter extends BasePresenter {
        void getCustomerList(int type);
    }
}

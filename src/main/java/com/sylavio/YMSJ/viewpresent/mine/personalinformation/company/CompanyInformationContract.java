/*
 * Pairs the company-information screen with its presenter: the presenter fetches personal or
 * company data by user id and returns each result through the matching view callback.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation.company;

import com.sylavio.YMSJ.data.beans.CompanyInfoBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface CompanyInformationContract {

    interface View extends BaseView<Presenter> {

        MineBean getPersonalDataCallback(MineBean dataBean);

        void info(CompanyInfoBean dataBean);
    }

    interface Presenter extends BasePresenter {

        void getPersonInData(String userId);

        void getCompanyInfo(int userId);


    }
}

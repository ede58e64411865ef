/*
 * Pairs a presenter that loads personal data, saves edits and uploads a head image with a view
 * that receives each result.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation;

import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.PersonnalInformationBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.io.File;

public interface PersonalContract {

    // 发送数据
    interface Presenter extends BasePresenter {

        void getPersonInData(String id);

        void upDataComplete(PersonnalInformationBean personnalInformationBean, int whatInt);

        void updataImagHead(File file);

    }

    // revice data
    interface View extends BaseView<Presenter> {

        /**
         * Unlike the other callbacks, this one returns a MineBean, so the caller gets a value back
         * from the view.
         */
        MineBean getPersonalDataCallback(MineBean result);

        void upDataSuccess(int what);

        void upHeadSuccess(ProductExpansionInfoPageBean productExpansionInfoPageBean);

    }
}

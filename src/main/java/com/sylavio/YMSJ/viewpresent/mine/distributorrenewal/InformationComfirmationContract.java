/*
 * Declares the paired Presenter and View interfaces for the information confirmation screen, where
 * each Presenter request has a View callback that its implementation calls on success.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal;

import com.sylavio.YMSJ.data.beans.DistributorBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmMainBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.io.File;

/**
 * 信息确认契约
 */

public interface InformationComfirmationContract {

    interface Presenter extends BasePresenter {

        void getPersonInData(String uid);

        /**
         * Receives the original image File; compressing it and wrapping it as a multipart part is
         * left to the implementation.
         */
        void upCompany(File file);

        void upGradeDistributorOrder(DistributorBean orders);

        void upLoadComPanyInfo(EnterpriseInformationConfirmMainBean mainBean);
        void upLoadComPanyInfoAgain(EnterpriseInformationConfirmMainBean mainBean);
    }

    interface View extends BaseView<Presenter> {

        MineBean getPersonalDataCallback(MineBean data);

        void upCompanySuccess(ProductExpansionInfoPageBean data);

        void upGradeOnSuccess(DistributorListBean data);

        /**
         * Takes no argument, so the view never sees the PayResult the first upload returns, unlike
         * upLoadComPanyInfoAgainSuccess.
         */
        void upLoadComPanyInfoSuccess();
        void upLoadComPanyInfoAgainSuccess(PayResult result);
    }

}

/*
 * Declares the contract for uploading a company certificate image: the presenter receives the
 * image file, and the view receives the server's response bean after a successful upload.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade;

import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.io.File;

public interface InformationContract {


    interface View extends BaseView<InformationContract.Presenter> {

        void upCompanySuccess( ProductExpansionInfoPageBean productExpansionInfoPageBean);

    }

    interface Presenter extends BasePresenter {

        void upCompany(File file);

    }
}

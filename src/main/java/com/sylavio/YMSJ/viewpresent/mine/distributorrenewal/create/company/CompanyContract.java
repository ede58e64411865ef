/*
 * Declares the two sides of the licence-upload screen: the view asks the presenter to upload an
 * image file and gets the parsed server reply back on success.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company;

import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.io.File;

public interface CompanyContract {
    interface Presenter extends BasePresenter {
        void upCompany(File file);
    }
    interface View extends BaseView<Presenter> {
        void upCompanySuccess(ProductExpansionInfoPageBean productExpansionInfoPageBean);
    }
}

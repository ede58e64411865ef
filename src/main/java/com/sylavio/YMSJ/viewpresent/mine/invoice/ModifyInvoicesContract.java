/*
 * Defines how the invoice-edit screen and its presenter talk to each other. The presenter loads an
 * invoice application or amends it, each in three variants, and it also uploads an image. The view
 * receives each outcome through its callbacks.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import com.sylavio.YMSJ.data.beans.InvoicesEditBean;
import com.sylavio.YMSJ.data.beans.ModifyInvoicesParams;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.io.File;

public interface ModifyInvoicesContract {
    /**
     * In the shown presenter, all three load variants report through getApplyEditSuccess and all
     * three amend variants report through invoicesApplySuccess.
     */
    interface View extends BaseView<Presenter> {
        void orderListResponse(InvoicesEditBean data);
        void invoicesApplySuccess();
        void getApplyEditSuccess(InvoicesEditBean data);
        void onFailed();
        void uploadBusinessLicenseSuccess(ProductExpansionInfoPageBean data);  //图片上传成功
    }

    interface Presenter extends BasePresenter {
        /**
         * The load calls take a merge number, an apply number and an int type, unchanged.
         */
        void getApplyEdit(String mergeNum,String applyNum,int type);
        void getPublicApplyEdit(String mergeNum,String applyNum,int applyType);
        void getNewhomeApplyEdit(String mergeNum,String applyNum,int applyType);
        void invoicesApplyAmend(ModifyInvoicesParams params);
        void publicInvoicesApplyAmend(ModifyInvoicesParams params);
        void newHomeInvoicesApplyAmend(ModifyInvoicesParams params);
        void uploadBusinessLicense(File file);     //上传图片
    }
}

/*
 * Declares the invoice screens' presenter actions, covering invoice applications, paged order
 * lists and a business license upload, along with the view callbacks that report their results.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import com.sylavio.YMSJ.data.beans.NewInvoiceOrderList;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.RenewInvoiceOrderList;
import com.sylavio.YMSJ.data.beans.WritrInvoicesKtParams;
import com.sylavio.YMSJ.data.beans.WritrInvoicesParams;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.io.File;

public interface InvoicesContract {
    /**
     * invoicesApply is overloaded by parameter type; the compiler picks the version from the
     * static type of the argument, WritrInvoicesParams or WritrInvoicesKtParams.
     */
    interface Presenter extends BasePresenter {
        //发票申请
        void  invoicesApply(WritrInvoicesParams writeInvoicesParams);
        //发票申请（公共）
        void  publicInvoicesApply(WritrInvoicesParams writeInvoicesParams);
        //发票申请(新订单)
        void  newHomeInvoicesApply(WritrInvoicesParams writeInvoicesParams);
        //发票申请
        void  invoicesApply(WritrInvoicesKtParams writeInvoicesParams);

        /**
         * 新付款单提交订单列表
         * @param pageNum
         * @param pageSize
         */
        void getNewInvoiceOrderList(int pageNum, int pageSize);

        /**
         * 新首页订单列表
         */
        void getNewHomeInvoiceOrderList(int pageNum,int pageSize,int isMerger);

        /**
         * 首页订单列表（分类）
         */
        void getReNewHomeInvoiceOrderList(int pageNum,int pageSize,int isMerger);

        /**
         * 续签合同订单列表
         * @param pageNum
         * @param pageSize
         */
        void getRenewInvoiceOrderList(int pageNum, int pageSize);
        //上传公司营业执照
        void uploadBusinessLicense(File file);

        /**
         * Like the other list methods these take a page number and page size, plus an int type
         * passed on to the presenter.
         */
        void getPublicNewInvoiceOrderList(int pageNum, int pageSize, int type);
        void getPublicRenewInvoiceOrderList(int pageNum, int pageSize, int type);

    }
    /**
     * Every callback has an empty default body, so a view implements only those it needs and any
     * other result is silently dropped.
     */
    interface View extends BaseView<Presenter> {
        default  void  invoicesApplySuccess(){

        }
        /**
         * orderListResponse is overloaded for RenewInvoiceOrderList and NewInvoiceOrderList; a
         * call with a bare null literal would not compile as ambiguous, so callers must pass a
         * typed value.
         */
        default  void orderListResponse(RenewInvoiceOrderList  renewInvoiceOrderList){

    }

    default void orderListResponse(NewInvoiceOrderList newInvoiceOrderList){

    }

        default void onFailed() {

        }

        /**
         * Receives a ProductExpansionInfoPageBean once the upload of a license file succeeds.
         */
        default void  uploadBusinessLicenseSuccess(ProductExpansionInfoPageBean  invoiceCompanyDetail) {

        }

    }
}

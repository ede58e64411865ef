/*
 * Pairs the company-search screen with its presenter: the presenter takes a name query or a
 * company id, and answers through the view's list, detail or failure callbacks.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import com.sylavio.YMSJ.data.beans.InvoiceCompanyList;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface InvoicesCompanyContract {
    interface Presenter extends BasePresenter {
        void  getCompanyList(String name);

        void getCompanyDetail(int id);
    }
    interface View extends BaseView<Presenter> {
        void onFailed();

        void getCompanyListSuccess(List<InvoiceCompanyList> invoiceCompanyList);

        void getCompanyDetailSuccess(InvoiceCompanyList invoiceCompanyDetail);
    }
}

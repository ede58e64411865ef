/*
 * Defines the view and presenter pair for invoice application history. The presenter offers a
 * paged list fetch and a merge-number detail fetch in three variants with matching signatures. The
 * view receives each outcome as list data, detail data or a bare failure.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import com.sylavio.YMSJ.data.beans.InvoicesHistoryBean;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryDetailBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface InvoicesHistoryContract {
    interface View extends BaseView<Presenter> {

        void getApplyHistoryListSuccess(InvoicesHistoryBean invoicesHistoryBean);

        void getApplyHistoryDetailSuccess(InvoicesHistoryDetailBean invoicesHistoryDetailBean);

        /**
         * Carries no code or message, so one handler serves list and detail failures alike.
         */
        void onFailed();

    }

    interface Presenter extends BasePresenter {
        /**
         * 【获取开票申请历史纪录列表】
         */
        void getApplyHistoryList(int pageNum, int pageSize, int type, int applyStatus);

        /**
         * 【获取开票申请历史纪录详情】
         */
        void getApplyHistoryDetail(String mergeNum, int type, int applyStatus);

        /**
         * The public and Newhome variants take the same arguments as the two fetches above and
         * report through the same view callbacks.
         */
        void getPublicInvoicesHistoryList(int pageNum, int pageSize, int type, int applyStatus);

        void getPublicInvoicesHistoryDetail(String mergeNum, int type, int applyStatus);

        void getNewhomeInvoicesHistoryList(int pageNum, int pageSize, int type, int applyStatus);

        void getNewhomeInvoicesHistoryDetail(String mergeNum, int type, int applyStatus);
    }
}

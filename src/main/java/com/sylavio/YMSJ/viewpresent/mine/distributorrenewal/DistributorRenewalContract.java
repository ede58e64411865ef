/*
 * Declares a second view–presenter pair for distributor orders. It covers fetching a distributor,
 * all distributors, a price and contract records, submitting renewal and upgrade orders,
 * previewing a contract and fetching a reminder. The view side declares eight result callbacks and
 * the presenter side eight requests; nothing here implements them.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal;

import com.sylavio.YMSJ.data.beans.ContractRecordsListBean;
import com.sylavio.YMSJ.data.beans.DistributorBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface DistributorRenewalContract {

    //展示
    interface View extends BaseView<Presenter> {
        void getDistributorIdOnSuccess(DistributorBean data);

        void getDistributorAllInfOnSuccess(List<DistributorListBean> data);

        void getSelectPriceOnSuccess(double data);

        void getContractListOnSuccess(List<ContractRecordsListBean> data);

        void renewOnSuccess(DistributorListBean data);

        void upGradeOnSuccess(DistributorListBean data);

        void getPreviewContractOnSuceess(PayResult data);

        void getRemindMessageOnSuceess(ProductExpansionInfoPageBean data);

    }

    //操作
    interface Presenter extends BasePresenter {

        void getDistributorId(int distributorId);

        void getDistributorAllInfo();

        /**
         * getSelectPrice takes the target and original levels plus the distributor id and order
         * type; getSelectPriceOnSuccess receives a single double.
         */
        void getSelectPrice(int destLevel, int distributorId, int orderType, int origLevel);

        void getContractList(int mid);

        void renewDistributorOrder(UpGradeBean data);

        void upGradeDistributorOrder(DistributorBean data);

        void getPreviewContract(String distributorOrderId);

        void getRemindMessage(int distributorLevel, int orderType);


    }
}

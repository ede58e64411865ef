/*
 * Defines how the contract signing screen and its presenter talk: the presenter makes the
 * contract-status, signing-link and payment-status requests, and the view receives each successful
 * result through the callback of matching name.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract;

import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface proContract  {
    interface View extends BaseView<proContract.Presenter> {
        void CheckContractStatusOnSuccess(PayResult success);

        void checkPayStatusOnSuccess(OrderDetailBean data);

        void signTheContractOnSuccess(PayResult success);
    }
    interface Presenter extends BasePresenter{
        /**
         * 签署合同
         */
        void signTheContract(String distributorOrderId);

        /**
         * 查询合同状态
         */
        void CheckContractStatus(String orderId);

        /**
         * Takes the order id as a long, unlike the two contract requests above, which take it as
         * text.
         */
        void checkPayStatus(long id);
    }
}

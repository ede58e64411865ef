/*
 * Pairs a bank-transfer view with its presenter. The presenter uploads payment proof through one
 * of three routes, loads the receiving account and checks the payment status of a distributor
 * order. The view receives each outcome through its own success callback.
 */
package com.sylavio.YMSJ.viewpresent.selectpay.banktransfer;

import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.SelectBankBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/**
 * 银行转账支付：收款账户、上传支付凭证，以及分销商订单的支付状态查询。
 */
public interface BankTransferContract {
    interface View extends BaseView<BankTransferContract.Presenter> {
        //上传支付凭证成功
        void upLoadPayProofSuccess();

        //分销商续费或公共租赁 上传支付凭证成功
        void distributorUpLoadPayProofSuccess();

        /**
         * Called with the receiving bank account that getOfflinePayInfo loaded.
         */
        void getOfflinePayInfoSuccess(SelectBankBean bank);

        //分销商订单支付状态
        void checkPayStatusOnSuccess(OrderDetailBean bean);
    }

    /**
     * Every upload method takes the same arguments (id, proof, payType); the caller picks the one
     * that matches the order type.
     */
    interface Presenter extends BasePresenter {
        //上传支付凭证
        void upLoadPayProof(String id, String payCredential, int payType);

        //上传支付凭证  分销商续费或者支付差价
        void distributorUpLoadPayProof(String id, String payCredential, int payType);

        //公共租赁 上传支付凭证
        void publicLeaseupLoadPayProof(String id, String payCredential, int payType);

        //收款账户
        void getOfflinePayInfo(String id, int payType);

        //查询分销商订单支付状态
        void checkPayStatus(long id);
    }
}

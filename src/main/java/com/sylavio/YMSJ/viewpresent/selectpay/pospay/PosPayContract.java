/*
 * Defines the view and presenter roles for paying by offline transfer: the presenter fetches the
 * receiving bank details and submits proof image URLs, and each result comes back through the
 * matching view callback.
 */
package com.sylavio.YMSJ.viewpresent.selectpay.pospay;

import com.sylavio.YMSJ.data.beans.SelectBankBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface PosPayContract {
    interface View extends BaseView<PosPayContract.Presenter> {
        //上传支付凭证成功
        void upLoadPayProofSuccess();

        //分销商续费或公共租赁 上传支付凭证成功
        void distributorUpLoadPayProofSuccess();

        void getOfflinePayInfoSuccess(SelectBankBean bank);
    }

    interface Presenter extends BasePresenter {
        //上传支付凭证
        void upLoadPayProof(String id, String payCredential, int payType);

        //上传支付凭证  分销商续费或者支付差价
        void distributorUpLoadPayProof(String id, String payCredential, int payType);
        //公共租赁 上传支付凭证
        void publicLeaseupLoadPayProof(String id, String payCredential, int payType);

        /**
         * payType picks which bank details are requested; the fragment passes 1, 2 or 3 here.
         */
        void getOfflinePayInfo(String id, int payType);
    }
}

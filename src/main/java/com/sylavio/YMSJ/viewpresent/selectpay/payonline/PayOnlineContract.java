/*
 * Declares the MVP contract for online payment. The presenter starts Alipay and WeChat payment,
 * status, renewal, after-sale, parts and lease orders from request beans. Results come back
 * through the View callbacks as a PayResult, or as an IsSupportPayBean for the support check.
 * BaseView's type parameter links the view to this Presenter type.
 */
package com.sylavio.YMSJ.viewpresent.selectpay.payonline;

import com.sylavio.YMSJ.data.AlipayBean;
import com.sylavio.YMSJ.data.beans.IsSupportPayBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.WxPayBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface PayOnlineContract {

    interface View extends BaseView<Presenter> {

        void AlipayServiceSuccess(PayResult payResult);

        void WeChatPayServiceSuccess(PayResult payResult);

        void DistributorAlipayServiceSuccess(PayResult payResult);

        void DistributorWeChatPayServiceSuccess(PayResult payResult);

        void RenewWeChatPayServiceSuccess(PayResult payResult);

        void AlipayServiceStatusSuccess(PayResult payResult);

        void WeChatPayServiceStatusSuccess(PayResult payResult);

        void DistributorWeChatPayServiceStatusSuccess(PayResult payResult);

        void getIsSupportPay(IsSupportPayBean isSupportPayBean);
    }

    /**
     * Alipay requests take an AlipayBean and WeChat ones take a WxPayBean. Every method here
     * returns void, so outcomes reach the screen only through View callbacks.
     */
    interface Presenter extends BasePresenter {

        void AliPayService(AlipayBean alipayBean);

        void WeChatPayService(WxPayBean wxPayBean);

        void DistributorAliPayService(AlipayBean alipayBean);

        void DistributorWeChatPayService(WxPayBean wxPayBean);

        void AliPayServiceStatus(AlipayBean alipayBean);

        void WeChatPayServiceStatus(WxPayBean wxPayBean);

        void DistributorWeChatPayServiceStatus(WxPayBean wxPayBean);

        void RenewAliPayService(AlipayBean alipayBean);

        void RenewWeChatPayService(WxPayBean wxPayBean);

        void afterSaleAliPayService(AlipayBean alipayBean);

        void publicAfterSaleOrder(WxPayBean wxPayBean);

        void homeRenewAliPayService(AlipayBean alipayBean);


        void homeSellRenewAliPayService(AlipayBean alipayBean);


        //设备零件
        void homeDevicePartsPayOrder_ali(AlipayBean alipayBean);

        //设备零件
        void homeDevicePartsPayOrder(WxPayBean wxPayBean);

        //设备租赁充值
        void publicDeviceLeaseRechargeOrder(WxPayBean wxPayBean);

        /**
         * Takes no input, and because it returns void its answer is delivered through
         * View.getIsSupportPay.
         */
        void isSupportPay();

        /**
         * Default bodies do nothing, so presenters without these WeChat renewal flows need not
         * override them, and a call to them then has no effect.
         */
        default void homeRenewWeChatPayService(WxPayBean unifiedOrder) {
        }

        //滤芯续费(微信)
        default void getHomeWxPayFiltersRenewOrder(WxPayBean unifiedOrder) {
        }

    }
}

/*
 * Pairs request methods on Presenter with callback methods on View for the public-water screens.
 * An implementation calls a Presenter method, and the outcome comes back through a View method or
 * through onFailed. For example, getMyContractList(page) is answered by getMyConstarctList or
 * onFailed in MyConstractListActivity. Default methods on both sides let an implementation skip
 * features it doesn't use. BaseView is typed with this Presenter, which ties each view to a
 * matching presenter.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.BotOrderBean;
import com.sylavio.YMSJ.data.beans.DeviceConsumeRecordListBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordDetailBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordListBean;
import com.sylavio.YMSJ.data.beans.MyContractListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.PublicRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicRefundRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicUserAccountBean;
import com.sylavio.YMSJ.data.beans.PublicWaterUnitPriceBean;
import com.sylavio.YMSJ.data.beans.RechargeBean;
import com.sylavio.YMSJ.data.beans.RechargeOrderParams;
import com.sylavio.YMSJ.data.beans.RechargeOrderQuery;
import com.sylavio.YMSJ.data.beans.RechargeSubmitBean;
import com.sylavio.YMSJ.data.beans.UnReadCountNewsBean;
import com.sylavio.YMSJ.data.beans.UnpaidOrderBean;
import com.sylavio.YMSJ.data.beans.WxPayBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface PublicWaterContract {

    /**
     * List requests take a page number; MyConstractListActivity starts at 1 and counts upward.
     */
    interface Presenter extends BasePresenter {

        void getUserAccountInfo();

        void rechargeMoneyList();

        /**
         * 获取单位购水单价
         */
        void getUnitPrice(String iotId);

        /**
         * No-op unless overridden, so a presenter that doesn't override these sends no
         * unread-count request.
         */
        default void systemUnReadCount() {

        }

        default void companyUnReadCount() {

        }

        /**
         * 充值订单提交接口
         *
         * @param rechargeOrderParams
         */
        void rechargeSubmit(RechargeOrderParams rechargeOrderParams);

        /**
         * 充值订单列表
         */

        void getRechargeRecordList(int pageNum, RechargeOrderQuery rechargeOrderQuery);

        /**
         * 退款记录列表
         */

        void getRefundRecordList(int pageNum);

        /**
         * 绑卡
         */
        void bindWaterCard(String cardNum);

        /**
         * 微信支付签约
         */
        void bindWechatPay(String cardNum);

        /**
         * 扫码取水申请
         */
        void botOrderCreate(String find);

        /**
         * 解绑卡
         */
        void unbindWaterCard(String cardNum);

        /**
         * 取水记录列表查询
         */
        void getWaterRecordList(int pageNum);

        /**
         * 取水记录详情
         */
        void getWaterRecordDetail(String getWaterRecordId);

        /**
         * 读卡查询卡信息
         */
        void cardCheck();

        void refundApply(String s, int i);

        /**
         * 扫码取水
         */
        void getPublicScanGetWaterWxPay(WxPayBean wxPayBean);

        /**
         * 获取未缴费订单
         */
        void getUnpaidOrder();

        void getBotOrder(String orderId);

        /**
         * Both take a WxPayBean; View has WeChatPayServiceSuccess and
         * WeChatPayServiceStatusSuccess, each receiving a PayResult.
         */
        void WeChatPayService(WxPayBean wxPayBean);
        void WeChatPayServiceStatus(WxPayBean wxPayBean);

        /**
         * 日志上传
         */
        void adOperateUpload(AdOperateParams adOperateParams);

        /**
         * 消费记录查询
         *
         * @param page
         * @param startTime
         * @param endTime
         * @param iotId
         */
        void getConsumeRecordList(int page, String startTime, String endTime, int iotId);

        /**
         * 获取我的合同
         *
         * @param page
         */
        void getMyContractList(int page);
    }

    /**
     * Results for the requests above come back here, and all failures share onFailed.
     */
    interface View extends BaseView<Presenter> {

        void getUserAccountInfo(PublicUserAccountBean publicUserAccountBean);

        /**
         * 获取单位气表购水单价success
         */
        default void getPublicWaterUnitPriceSuccess(PublicWaterUnitPriceBean publicWaterUnitPriceBean) {

        }

        void rechargeMoneyList(RechargeBean rechargeBeans);

        /**
         * 充值订单提交接口
         *
         * @param rechargeSubmitBean
         */
        void rechargeSubmit(RechargeSubmitBean rechargeSubmitBean);

        /**
         * 充值订单列表
         */

        void getRechargeRecordList(PublicRechargeRecordListBean rechargeRecordListBean);

        /**
         * 退款申请记录列表
         */

        void getRefundRecordList(PublicRefundRecordListBean publicRefundRecordListBean);

        void refundComplete(boolean isSuccess);

        /**
         * A Void parameter can only be null, so this callback carries no data; the call alone
         * signals completion.
         */
        void unbindWaterCard(Void v);

        void getWaterRecordList(GetWaterRecordListBean getWaterRecordListBean);

        void getWaterRecordDetail(GetWaterRecordDetailBean bean);

        /**
         * Carries only a message and not which request failed, so an implementation tracks that
         * itself, as MyConstractListActivity does with isLoadmore.
         */
        void onFailed(String ex);

        void cardCheck(boolean checkResult);

        void getConsumeRecordListSuccess(DeviceConsumeRecordListBean deviceConsumeRecordListBean);

        /**
         * No-op by default, so only views that show unpaid orders need to override it.
         */
        default void getUnpaidOrderSuccess(UnpaidOrderBean unpaidBean) {

        }

        void botOrderCreateSuccess(String orderId);

        void botOrderInfoSuccess(BotOrderBean botOrderBean);

        /**
         * Like unbindWaterCard, the only information is that the call happened.
         */
        void bindWechatPaySuccess(Void v);

        void WeChatPayServiceSuccess(PayResult payResult);
        void WeChatPayServiceStatusSuccess(PayResult payResult);

        /**
         * The type argument lets one callback serve more than one kind of unread count.
         */
        default void unRead(UnReadCountNewsBean unReadCountNewsBean, int type) {

        }

        /**
         * MyConstractListActivity handles this as the reply to Presenter.getMyContractList,
         * reading pages, total and the result list.
         */
        void getMyConstarctList(MyContractListBean myContractListBean);
    }
}

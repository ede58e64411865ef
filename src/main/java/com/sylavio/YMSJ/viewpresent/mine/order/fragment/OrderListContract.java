/*
 * Defines the contract between an order-list screen and its presenter. The presenter sends
 * requests for lists, deletion, cancellation, receipt confirmation, a countdown and sub-accounts,
 * and reports each result through a matching View callback. Every View callback has an empty
 * default, so a screen overrides only the ones for the requests it makes. deleteOrder and
 * BatchCancellationOrder take a list position, which comes back unchanged in their success
 * callbacks.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.fragment;

import android.content.Context;

import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.UpdateAddressBean;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.MyTeYueOrderResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

/**
 * 订单列表
 */
public interface OrderListContract {
    interface View extends BaseView<Presenter> {
        default void orderListResponse(MyOrderResponse orderResponse){}

        default void teyueOrderListResponse(MyTeYueOrderResponse orderResponse){}

        /**
         * position is the value the screen passed to deleteOrder; the server does not supply it.
         */
        default  void orderDeleteSuccess(int position){}

        default void onFailed() {
        }

        default void addressCheckResult(Boolean hasChangeAddress, UpdateAddressBean updateAddressBean) {


        }

        /**
         * id and position are echoed from the BatchCancellationOrder call; only data comes from
         * the server.
         */
        default void batchCancellationOrderSuccess(String id, CancelOrderBean data, int position){

        }

        default void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> bean){

        }
        default void getOrderTimeCountDownOnSuccess(OrderDetailBean bean){

        }

        /**
         * productType tells the two confirm-receipt requests apart: the presenter passes 5 from
         * batchConfirmReceipt and 4 from batchConfirmReceipt_puc.
         */
        default void  batchConfirmReceiptSuccess(Void data,int  productType){

        }
    }


    interface Presenter extends BasePresenter {

        //发起列表数据获取请求
        void getOrderList(int pageNum,
                          int pageSize,
                          String addresseeName,
                          String addresseePhone,
                          int operationType,
                          String productName,
                          String subDistributorId,
                          int queryType,
                          String beginTime,
                          String endTime,
                          String beginCompleteTime,
                          String endCompleteTime);
        void getTeYueOrderList(int pageNum,
                          int pageSize);

        void deleteOrder(List<Long> id, int position );

        /**
         * This is the only Presenter request with an empty default, so an implementation can leave
         * it out.
         */
        default void addressCheck(String id, UpdateAddressBean updateAddressBean){}

        void BatchCancellationOrder(String id, String cancellationReason, List<Long> ids, int position);

        void  batchConfirmReceipt(List<Long> ids);

        void  batchConfirmReceipt_puc(List<Long> ids);


        void getOrderTimeCountDown();

        //获取子账号
        void getChildAccount(int loginType, Context context);
    }
}

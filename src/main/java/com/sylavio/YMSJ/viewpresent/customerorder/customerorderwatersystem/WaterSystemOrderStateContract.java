/*
 * Pairs an order-status list view with its presenter. Each presenter request has a matching view
 * callback that receives the server's decoded response instead of a return value.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem;

import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface WaterSystemOrderStateContract {
    interface View extends BaseView<Presenter> {

        /**
         * Receives one page of orders for the filters passed to getCustomerOrderList.
         */
        void getCustomerOrderListOnSuccess(MyOrderResponse myOrderResponse);

        void getOrderTimeCountDownOnSuccess(OrderDetailBean orderDetailBean);

        /**
         * action is the value given to deleteOrder, passed back unchanged so the view can tell
         * which request finished.
         */
        void orderDeleteSuccess(int action);

        /**
         * Receives the server's result for the cancellation reason and ids sent through
         * BatchCancellationOrder.
         */
        void batchCancellationOrderSuccess(CancelOrderBean cancelOrderBean);
    }

    /**
     * Every method returns immediately; its outcome arrives later through the View callback for
     * the same subject.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取订单
         */
        void getCustomerOrderList(int page, int pageSize, String receiveName, String receivePhone, int operationType, int productFirstCategoryId,int productMode, String productName,
                                  String timeType, String userId,int queryType,String subDistributorId);

        //倒计时
        void getOrderTimeCountDown();

        //删除订单
        void deleteOrder(List<Long> orderIds, int action);

        //批量取消订单
        void BatchCancellationOrder(String reason,List<Long> ids);
    }
}

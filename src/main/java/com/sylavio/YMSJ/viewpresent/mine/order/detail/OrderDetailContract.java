/*
 * Declares the interfaces that the order detail presenter and its view implement. The view calls
 * Presenter methods to start order requests, and the presenter answers through the matching View
 * callbacks.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.detail;

import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.UpdateAddressBean;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface OrderDetailContract {
    interface Presenter extends BasePresenter {
        void getOrderDetails(String code,int operationType, List<Long> id);

        void BatchCancellationOrder(String cancelReason, List<Long> ids);

        void batchConfirmReceipt(List<Long> id);
        void batchConfirmReceipt_puc(List<Long> id);


        void deleteOrder(List<Long> id);

        /**
         * Default no-op, so a presenter that does not override it does nothing when called.
         */
        default void addressCheck(String id, UpdateAddressBean updateAddressBean){}

        void getOrderTimeCountDown();
    }

    interface View extends BaseView<Presenter> {
        void orderDetailsResponse(OrderDetailBean data);

        void batchCancellationOrderSuccess(CancelOrderBean data);

        /**
         * Both receipt confirmation requests report here with no payload. The default is a no-op,
         * so a view that does not override it ignores them.
         */
        default void batchConfirmReceiptSuccess(Void data) {}

        void orderDeleteSuccess();

        default void addressCheckResult(Boolean hasChangeAddress, UpdateAddressBean updateAddressBean){}

        void getOrderTimeCountDownOnSuccess(OrderDetailBean data);
    }
}

/*
 * Each Presenter request below has one View callback of matching result type that receives its
 * data, and the presenter calls that callback only on success.
 */
package com.sylavio.YMSJ.viewpresent.mine.order;

import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

/**
 * 我的订单契约类：订单数量、物流信息、确认收货天数、卡号
 */
public interface MyOrderContract {

    interface View extends BaseView<Presenter> {
        //各状态订单数量
        void getMyOrderMessageSuccess(List<MineBean> bean);

        //物流轨迹
        void LogisticsInfoSuccess(TestBean bean);

        //自动确认收货天数
        void LogisticsDaysSuccess(TestBean bean);

        //查看卡号
        void getViewCardNumberOnSuccess(List<TestBean> bean);
    }

    /**
     * Arguments are forwarded unchanged to the request service; getLogisticsInfo takes the
     * logistics number first, then the order id.
     */
    interface Presenter extends BasePresenter {
        void getMyOrderMessage();

        void getLogisticsInfo(String logisticsNo, String orderId);

        void getLogisticsDays();

        void getViewCardNumber(String orderId);
    }
}

/*
 * Pairs UpgradeActivity's callbacks with UpgradePresenter's requests for the upgrade flow. Each
 * presenter request reports success through one view method. Only package creation has a separate
 * error callback, which carries the failure code and message so the view can decide whether to
 * continue to payment.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade;

import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface UpgradeContract {


    interface View extends BaseView<Presenter> {

        void getDistributorAllInfOnSuccess(List<DistributorListBean> distributorListBeans);

        void getRemindMessageOnSuceess( ProductExpansionInfoPageBean productExpansionInfoPageBean);

        void upGradeOnSuccess(DistributorListBean distributorListBean);

        void getSelectPriceOnSuccess(double priceDifferences);//查找已经购买过的重复升级要补的差价

        /**
         * Receives the server's code and message for a failed response, or code 500 with "网络错误"
         * when the request throws.
         */
        void createErr(int code,String err);

        void create();
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取经销商所有信息
         */
        void getDistributorAllInfo();

        /**
         * 升级对话框的提示信息
         *
         * @param destLevel 目标级别
         * @param orderType 订单类型
         */
        void getRemindMessage(int destLevel,int orderType);

        /**
         * Answers through upGradeOnSuccess, whose bean carries the order id later passed to
         * create.
         */
        void upGradeDistributorOrder(UpGradeBean upGradeBean);

        void getSelectPrice(int destLevel, int distributorId,int orderType,int origLevel);//查找已经购买过的重复升级要补的差价

        void create(CreateBean createBean);

    }
}

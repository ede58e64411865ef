package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineBean;
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

/**
 * Shared contract for the renewal screens. Default methods let a view implement only the callbacks
 * it uses, while onError, rushContractSuccess and checkContractSignCondition must always be
 * implemented.
 */
public interface RenewalOfWMContract {


    interface View extends BaseView<Presenter> {

        default void getWaterRenewalOnSuccess(RenewalOfWaterMachineBean data) {

        }


        void onError();

        default void getDeviceAgentSellListSuccess(WorkOrderListBean2 data) {

        }

        default void getDeviceManageLargeListSuccess(DevicesManageLargeBean data) {

        }

        /**
         * The Void parameter can only be null; the call signals completion only.
         */
        void rushContractSuccess(Void data);

        /**
         * Takes the same arguments as the presenter method of the same name, together with its
         * result.
         */
        void checkContractSignCondition(CheckContractSignBean data, String orderNum, String merchantID, String remark, String address, String mobile);

        default void getWorkOrderListSuccess(WorkOrderListBean2 data) {

        }

        default void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
        }

    }

    interface Presenter extends BasePresenter {

        void getWaterRenewal(int mid, int pageIndex, String cameType);

        void getDeviceManageLargeList(int mid, String nsType);

        void getDeviceAgentLargeList(int mid, String nsType, int pageIndex);

        void getHomeWaterRenewal(int mid, int pageIndex, String cameType);

        void rushContract(String orderNo);

        void checkContractSignCondition(String orderNum, String merchantID, String remark, String address, String mobile);

        void getWorkOrderList(int mid, int isWork, int pageIndex);

        /**
         * Overload that filters by status and by a start and end date passed as strings.
         */
        void getWorkOrderList(int mid, int isWork, int status, String startDate, String endDate);

        void getChildAccount(int mid);
    }
}

/*
 * Declares view and presenter for the water-machine renewal screens: the presenter loads renewal,
 * device, work-order and child-account lists page by page and runs contract checks, and the view
 * receives each result through a matching callback. Most view callbacks have empty default bodies,
 * so an implementer overrides only those it uses; onError, rushContractSuccess and
 * checkContractSignCondition have none and must be implemented.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineBean;
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface RenewalOfWMContract {


    interface View extends BaseView<Presenter> {

        default void getWaterRenewalOnSuccess(RenewalOfWaterMachineBean data) {

        }


        void onError();

        default void getDeviceAgentSellListSuccess(WorkOrderListBean2 data) {

        }

        default void getDeviceManageLargeListSuccess(DevicesManageLargeBean data) {

        }

        void rushContractSuccess(Void data);

        /**
         * Receives the check result along with five device and user values that match the
         * parameters of the presenter's checkContractSignCondition.
         */
        void checkContractSignCondition(CheckContractSignBean data, String deviceId, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone);

        default void getWorkOrderListSuccess(WorkOrderListBean2 data) {

        }

        default void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
        }

    }

    interface Presenter extends BasePresenter {

        void getWaterRenewal(int pageNum, int column, String userId);

        void getDeviceManageLargeList(int pageNum, String mode);

        void getDeviceAgentLargeList(int pageNum, String mode, int status);

        void getHomeWaterRenewal(int pageNum, int column, String userId);

        void rushContract(String signOrderId);

        void checkContractSignCondition(String deviceId, String deviceModel, String saleType, String deviceUserName, String deviceUserPhone);

        void getWorkOrderList(int pageNum, int pageSize, int status);

        /**
         * Overload that also filters by mode and by a search keyword.
         */
        void getWorkOrderList(int pageNum, int pageSize, int status, String mode, String keyWords);

        /**
         * Unlike RenewalActivityContract's version, takes only the member id and no Context.
         */
        void getChildAccount(int mid);
    }
}

/*
 * Pairs the repair-record screen with its presenter. The presenter loads record pages or closes
 * and approves reports, and the view receives list results and action results through two separate
 * callbacks.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import com.sylavio.YMSJ.data.beans.RepairRecordListBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/**
 * 维修记录
 */

public interface RepairRecordContract {

    interface View extends BaseView<Presenter> {
        void getRepairRecordListSuccess(RepairRecordListBean data);

        /**
         * This callback is a default no-op, so views that only list records need not implement it.
         */
        default void handlerRepairReportSuccess(Void data){}
    }

    interface Presenter extends BasePresenter {
        void getWaterDeviceRepairRecord(int pageNo, int pageSize, int type, int[] status, int haibidaDevice);

        void getRepairReportList(int pageNo, int pageSize, int processStatus, int queryType);

        void closeRepairReport(String id);

        void passRepairReport(String id);
    }
}

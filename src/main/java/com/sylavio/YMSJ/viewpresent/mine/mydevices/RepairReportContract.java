/*
 * Declares the repair-report screen's view and presenter. The presenter loads the list of repair
 * causes, uploads photos and submits the report, and the view receives one callback for each of
 * these steps.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.RepairCauseListBean;
import com.sylavio.YMSJ.data.beans.ReportRepairParams;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.io.File;

/**
 * 维修申报
 */

public interface RepairReportContract {

    interface View extends BaseView<Presenter> {
        void getRepairCauseListSuccess (RepairCauseListBean data);

        /**
         * Takes an imgUrl and a requestCode just as upPicture does, so a view can match each
         * result to the upload that produced it.
         */
        void upPictureSuccess(ProductExpansionInfoPageBean pageBean, String imgUrl, int requestCode);

        void submitRepairCauseSuccess(Void data);
    }

    interface Presenter extends BasePresenter {
        void getRepairCauseList();

        /**
         * Uploads one file under its own name. The int tells uploads apart.
         */
        void upPicture(File imgFile, String imgUrl, int requestCode);

        void submitRepairCause(ReportRepairParams params);
    }
}

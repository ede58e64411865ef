package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.renew;

import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

/**
 * Lists the requests RenewActivity sends to its presenter and the callbacks it implements for
 * their results. The activity chains them: getRemindMessage from the button, getSelectPrice from
 * the dialog, renewDistributorOrder from getSelectPriceOnSuccess, then create from renewOnSuccess.
 * create() and createErr report the last step.
 */
public interface RenewContract {
    interface View extends BaseView<Presenter> {
        void getDistributorAllInfOnSuccess(List<DistributorListBean> distributorListBeans);
        void getSelectPriceOnSuccess(double priceDifference);//差额
        void getRemindMessageOnSuceess(ProductExpansionInfoPageBean description);
        void renewOnSuccess(DistributorListBean distributorListBean);//订单创建成功
        void create();
        /**
         * RenewActivity acts on codes 400 and 420; other codes only end the loading dialog.
         */
        void createErr(int code, String msg);//错误信息
    }

    interface Presenter extends BasePresenter {
        void getDistributorAllInfo();
        /**
         * RenewActivity passes wantLevel as destLevel and its roleLevel as origLevel.
         */
        void getSelectPrice(int destLevel, int distributorId, int orderType, int origLevel);//获取差额
        /**
         * RenewActivity passes its roleLevel and order type 2 here.
         */
        void getRemindMessage(int distributorLevel, int orderType);
        void renewDistributorOrder(UpGradeBean upGradeBean);
        void create(CreateBean createBean);

    }
}

/*
 * Defines the two sides of the phone-verification screen: the View callbacks that report
 * submission, creation and price results, and the Presenter requests that produce them.
 * PhoneActivity implements View, and PhonePresenter implements Presenter.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create;

import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.CreateUpBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface PhoneContract {

    interface View extends BaseView<PhoneContract.Presenter> {
        void upSuccess(PayResult createUpBean);
        void createSuc(DistributorListBean distributorListBean);
        void getSelectPriceOnSuccess(double price);
        /**
         * Receives the server's code and message when creation fails; the presenter also sends 500
         * here for a network error.
         */
        void createErr(int code, String msg);
    }

    interface Presenter extends BasePresenter {
        void getAuthCode(String countryCode, String phone);

        void upInfo(CreateUpBean createUpBean);

        void create(CreateBean createBean);

        /**
         * Its result arrives through getSelectPriceOnSuccess.
         */
        void getSelectPrice(int destlevel, int parentId, int registtype, int role);
    }
}

/*
 * Pairs the confirmation screen's view, which receives the user's profile, with a presenter that
 * fetches it by user id string.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create;

import com.sylavio.YMSJ.data.beans.MineBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface MyConfirmContract {


    interface View extends BaseView<Presenter> {


        MineBean getPersonalDataCallback(MineBean mineBean);

    }



    interface Presenter extends BasePresenter {

        void getPersonInData(String uid);
    }
}

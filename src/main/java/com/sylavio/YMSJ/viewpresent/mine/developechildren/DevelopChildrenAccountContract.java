/*
 * Declares the presenter call that loads child-account data for an Integer id and the view
 * callback that receives the resulting DevelopeChiAccBean.
 */
package com.sylavio.YMSJ.viewpresent.mine.developechildren;

import com.sylavio.YMSJ.data.beans.DevelopeChiAccBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

/*
 * 子账号contract
 * */
public interface DevelopChildrenAccountContract {
    interface Presenter extends BasePresenter {
        void getSonAccount(Integer id);
    }

    interface View extends BaseView<Presenter> {

        void getSonAccountCallback(DevelopeChiAccBean developeChiAccBean);
    }
}

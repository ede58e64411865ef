/*
 * Defines the member upgrade screen's contract: the presenter fetches the product list for a
 * terminal, and the view receives either the list or a failure or error callback.
 */
package com.sylavio.YMSJ.viewpresent.home.vip;

import com.sylavio.YMSJ.data.beans.RisingMemberBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

/**
 * <p>
 * describe :升级会员二维码
 */

public interface RisingMemberContract extends BasePresenter {

    interface View extends BaseView<Presenter> {

        /**
         * The list passed here can be null, and the activity handles a null list separately.
         */
        void getRisingMemberListSuccess(List<RisingMemberBean> bean);

        void onFailed();

        void onError();
    }

    interface Presenter extends BasePresenter {
        //获取升级会员商品列表
        void getVipList(String terminal);
    }
}

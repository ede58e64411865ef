/*
 * Pairs the main screen's view with its presenter. The presenter turns tab selections into page
 * indexes and runs network requests. It reports each result through a matching View callback: cart
 * count, areas, distributor details, the unsigned-contract flag, the latest app version, and
 * contract status.
 */
package com.sylavio.YMSJ.viewpresent.main;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.sylavio.YMSJ.data.beans.AreaBeans;
import com.sylavio.YMSJ.data.beans.DistributorFullBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ShopCartProductNumBean;
import com.sylavio.YMSJ.data.beans.VersionControlBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface MainContract {
    interface View extends BaseView<Presenter> {
        void updateShopCartProductNum(ShopCartProductNumBean bean);
        /**
         * Receives a page index from 0 to 4, already mapped from a tab radio id by the presenter.
         */
        void checkContent(int targetIndex);

        void getAreaBack(List<AreaBeans> areaBeans);

        Context getContext();

        void getDistributorIdOnSuccess(DistributorFullBean data);

        /**
         * Carries the boolean answer to the unsigned-contracts query.
         */
        void getUnSign(Boolean data);

        void getNewAppVersionSuccess(VersionControlBean result);

        void CheckContractStatusOnSuccess(PayResult data);
    }

    interface Presenter extends BasePresenter {
        /**
         * radioId is the resource id of the checked bottom-tab radio button.
         */
        void checkContent(int radioId);

        /**
         * Returns the given drawable with its bounds set to a 24dp square.
         */
        Drawable getRadioDrawable(Drawable drawable);
//        获取购物车数量
        void getShopCartProductNum(Integer userId);
        //获取城市
        void getArea();
        //获取分销商信息
        void getDistributorId(int id);
        //查看是否有未签署的合同
        void getUnsignedContracts();
        //获取最新的app
        void getNewAppVersion(int appType, int terminal, String version);
        //检查支付结果
        void CheckContractStatus(String id);
    }
}

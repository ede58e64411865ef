/*
 * Pairs each shopping-cart request on the presenter with the view callback that receives its
 * result. For example, getShopCartData answers through updateShopCartData, deleteShopCartData
 * through updateView, and getSettleAccounts through getSettleAccountsOnSuccess or onFail.
 * BasePresenter adds the subscribe and unSubscribe lifecycle calls, and BaseView ties the view to
 * this Presenter type.
 */
package com.sylavio.YMSJ.viewpresent.shopcart;

import com.sylavio.YMSJ.data.beans.EditProductDataBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBeanTwo;
import com.sylavio.YMSJ.data.beans.SettleAccountsBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.data.beans.ShopCartMainBean;
import com.sylavio.YMSJ.data.beans.ShopCartProductNumBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.ArrayList;

public interface ShopCartContract {

    /**
     * Every method here starts an asynchronous request and returns at once; results come back
     * later only through the View callbacks.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取购物车商品数量
         *
         * @param type
         */
        void getShopCartProductNum(Integer type);

        /**
         * 获取商品分类
         */
        void getShopTypeList();

        /**
         * 获取购物车数据
         *
         * @param productCategoryId
         * @param type
         */
        void getShopCartData(Integer productCategoryId, Integer type);

        /**
         * 删除购物车数据
         *
         * @param idList
         */
        void deleteShopCartData(ArrayList<Integer> idList);

        /**
         * 编辑购物车
         *
         * @param editProductDataBean
         */
        void editShopCart(EditProductDataBean editProductDataBean);

        /**
         * 结算
         *
         * @param settleAccountsBean
         */
        void getSettleAccounts(SettleAccountsBean settleAccountsBean);
    }

    interface View extends BaseView<Presenter> {
        /**
         * 更新购物车商品数量
         *
         * @param result
         */
        void updateShopCartProductNum(ShopCartProductNumBean result);

        /**
         * 更新购物车数据
         *
         * @param result
         */
        void updateShopCartData(ShopCartMainBean result);

        /**
         * 更新界面一些刷新、隐藏等数据
         */
        void updateView();

        /**
         * Receives the category list with an extra first entry, id 0 and name "全部", that the
         * presenter puts in front of the server's categories.
         */
        void getShopTypeListOnSuccess(ProductTypeBeanTwo result);

        /**
         * Called once a cart-list request has completed without error, right after the loading
         * dialog is dismissed.
         */
        void onComplete();

        /**
         * Called when an edit request succeeds; the view decides what to reload.
         */
        void editShopCartSucces();

        /**
         * Called when the server rejects an edit, before the base callback does its own failure
         * handling.
         */
        void editShopCartFail();

        void getSettleAccountsOnSuccess(SettleAccountsSuccessBean result);

        /**
         * Receives the server's message when a settlement request fails.
         */
        void onFail(String error);
    }
}

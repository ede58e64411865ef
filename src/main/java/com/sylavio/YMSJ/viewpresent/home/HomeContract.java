/*
 * Pairs the home screen's presenter and view interfaces. Presenter methods start loads and actions
 * for product lists, unread counts, the cart, categories, flash sales, the carousel, banners,
 * search and ad reporting. The View side is a set of callbacks. Every View method has a default
 * body that does nothing, so a view overrides only the callbacks it needs, while getBaseActivity
 * returns null unless it is overridden.
 */
package com.sylavio.YMSJ.viewpresent.home;

import com.sylavio.YMSJ.data.beans.ActivityInfoBean;
import com.sylavio.YMSJ.data.beans.ActivityListResultBean;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.BannerBeans;
import com.sylavio.YMSJ.data.beans.CarouseInfoBean;
import com.sylavio.YMSJ.data.beans.HomeProductListBeans;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBeans;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.data.beans.ShopCartMainBean;
import com.sylavio.YMSJ.data.beans.StoreTypeBean;
import com.sylavio.YMSJ.data.beans.UnReadCountNewsBean;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface HomeContract {
    /**
     * Every method here returns void, so any result has to reach the screen by another path, such
     * as the View callbacks below.
     */
    interface Presenter extends BasePresenter {

        void getProAppList(Integer pageNum, Integer pageSize, String supplyCode);

        void systemUnReadCount();

        void companyUnReadCount();

        void getAddShopping(ShopCartBean productBean, String code, int location);

        void getProductType();

        /**
         * This overload takes a user name. getProductType1 is a separate method with no arguments,
         * so the three calls are distinct and cannot be swapped for one another.
         */
        void getProductType(String userName);

        void getProduceExpansionInfo(int id, int position, boolean isUpdateImg);

        void getProductType1();

        void getShopCartData(Integer productCategoryId, Integer type);

        void getFlashSaleList(int pageNum, int pageSize,ActivityInfoBean bean);

        void getCarouseInfo();

        void toYimaoStore(ArrayList<StoreTypeBean> mStorelist);

        /**
         * All four parameters are boxed Integers in the order page number, page size, position
         * code, terminal. Passing them in the wrong order still compiles, and because they are
         * boxed, null is accepted at compile time.
         */
        void getBanner(Integer pageNum,Integer pageSize,Integer positionCode,Integer terminal);

        void productSearch(String name);

        void adOperateUpload(AdOperateParams adOperateParams);

    }

    interface View extends BaseView<Presenter> {
        default void getBannerFailed( ){};

        default void getBannerSuccess(BannerBeans data )
        {
        }
        /**
         * Callers get null unless the implementing view overrides this, so they must check for
         * null before using the result.
         */
        default BaseActivity getBaseActivity()  {
            return null;
        }

        default void getAppListSuc(HomeProductListBeans currentData, String code)
        {
        }

        default void unRead(UnReadCountNewsBean data, int type)
        {

        }
        default void getTypeSuc(ArrayList<ProductTypeBeans.listItem> listItem)
        {
        }

        default void onAddShoppingSuccess( String supplyCode, int nums)
        {
        }
        default void onFlashSaleListSuccess(ActivityListResultBean bean){};

        default void updateProductDetailInfoData(ProductExpansionInfoBean infoData, int position, boolean active) {

        }

        default void updateShopCartData(ShopCartMainBean shopCartBeanData) {

        }

        default void onComplete() {

        }

        default void getCarouseInfoSuccess(List<CarouseInfoBean> carouseInfoBeanList) {

        }
        default void setStoreTypeList(List<StoreTypeBean> mStorelist){}

        default void getProductSearchList(List<ProductExpansionInfoBean> bean) {

        }
    }
}

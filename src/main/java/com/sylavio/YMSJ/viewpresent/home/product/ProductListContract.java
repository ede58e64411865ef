/*
 * Defines the calls between the product list screen and its presenter. For each presenter request
 * that loads a page of products, the View offers a success callback that takes a
 * ProductExpansionInfoPageBean. Adding to the cart and loading one product's extended info are
 * paired with callbacks that carry an adapter position, so the screen can update a single row.
 */
package com.sylavio.YMSJ.viewpresent.home.product;

import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;
import com.valviren.appframe.interfaces.RefreshLoadListener;

public interface ProductListContract {
    interface Presenter extends BasePresenter {
        void getProductList(int page, String supplyCode);

        /**
         * Returns a RefreshLoadListener for the screen to attach to its refresh and load-more
         * handling.
         */
        RefreshLoadListener refreshLoadListenter();

        void getAddShopping(ShopCartBean bean, int position);

        /**
         * The position and refresh flag appear again as parameters of updateProductDetailInfoData,
         * so the view can match a result to its row.
         */
        void getProduceExpansionInfo(int commonProductId, int adapterPosition, boolean refreshData);// 获取商品拓展信息

        void getBestSellerList(int currentPage, int compareCondition, int hot, int status);

        void getPdkcpHttp(int currentPage, int compareCondition);

        void getPGgjsHttp(int currentPage, int compareCondition);

        void getPJXCPDHttp(int currentPage, int compareCondition);

        void getPTPSJHttp(int currentPage, int compareCondition);

        void getPXjzsHttp(int currentPage, int compareCondition);

        void getPZZZGHttp(int currentPage, int compareCondition);
    }

    interface View extends BaseView<Presenter> {
        void onProductListSuccess(ProductExpansionInfoPageBean bean);

        void onAddShoppingSuccess(int position);

        void updateProductDetailInfoData(ProductExpansionInfoBean bean, int adapterPos, boolean isRefreshData);// 获取商品拓展信息

        void onBestSellerListSuccess(ProductExpansionInfoPageBean bean);

        void onPDkcpSuccess(ProductExpansionInfoPageBean bean);

        void onPGgjsSuccess(ProductExpansionInfoPageBean bean);

        void onPJXCPDSuccess(ProductExpansionInfoPageBean bean);

        void onPPTPSJSuccess(ProductExpansionInfoPageBean bean);

        void onPXjzsSuccess(ProductExpansionInfoPageBean bean);

        void onPZZZGSuccess(ProductExpansionInfoPageBean bean);

        /**
         * onError and onFailed are separate callbacks, so a presenter can report two kinds of
         * failure distinctly.
         */
        void onError();

        void onFailed();
    }
}

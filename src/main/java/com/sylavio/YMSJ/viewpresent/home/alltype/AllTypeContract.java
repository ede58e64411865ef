/*
 * Declares the screen's presenter and view contracts. Each presenter request is answered by the
 * matching view callback. Position and isHalfway pass through unchanged so the view can apply the
 * answer to the right row.
 */
package com.sylavio.YMSJ.viewpresent.home.alltype;

import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface AllTypeContract extends BasePresenter {

    interface Presenter extends BasePresenter {
        //获取所有产品类型的列表
        void getAllTypeList();
        //获取根据类型获取所有产品列表
        void getAllTypeProductList(int productType);
        /**
         * position and isHalfway come back in updateProductDetailInfoData; true marks a background
         * row fill rather than a user tap.
         */
        void getProduceExpansionInfo(int productId,int position,boolean isHalfway);
        /**
         * position comes back in onAddShoppingSuccess for the cart animation.
         */
        void getAddShopping(ShopCartBean bean, int position);
    }

    interface View extends BaseView<Presenter> {
        void onAllTypeListSuccess(List<ProductExpansionInfoBean> bean);
        void onAllTypeProductListSuccess(List<ProductExpansionInfoBean> bean);
        void onAddShoppingSuccess(int position);
        void updateProductDetailInfoData(ProductExpansionInfoBean productExpansionInfoBean,int position,boolean isHalfway);
    }
}

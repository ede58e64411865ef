/*
 * Defines the exchange between the other-product list screen and its presenter. The presenter
 * loads categories, a category's products, a product's purchase options and cart additions. The
 * view supplies its category code and category list, and receives the categories, the purchase
 * options and an add-to-cart success notice.
 */
package com.sylavio.YMSJ.viewpresent.store.productother;

import com.sylavio.YMSJ.data.beans.AddProductDataBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseRefreshView;
import com.valviren.appframe.interfaces.RefreshLoadListener;

import java.util.List;

public interface StoreProductOtherContract {

    interface View extends BaseRefreshView<StoreProductOtherContract.Presenter> {
        String getDicCode();

        List<ProductTypeBean> getProductTypeList();

        void setProductTypeList(List<ProductTypeBean> productTypeList);

        void upDateProductExpansionInfoData(ProductExpansionInfoBean productExpansionInfoBean);

        void addProductSucces();

    }

    interface Presenter extends BasePresenter {
        void categoryBranch();

        void getProductListData(int productCategoryId);

        /**
         * The fragment's refreshLoadListener override hands this listener unchanged to its refresh
         * base class.
         */
        RefreshLoadListener refreshLoadListener();

        void getProduceExpansionInfo(int produceId);

        void addProductToShop(AddProductDataBean addProductDataBean);
    }
}

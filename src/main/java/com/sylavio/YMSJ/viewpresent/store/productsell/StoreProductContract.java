/*
 * Defines the contract between the product-sell list screen and its presenter. The view exposes
 * its dictionary code and category list and receives category, detail and add-to-cart results. The
 * presenter exposes category loading, product paging, the load-more listener, detail lookup, cart
 * adds and a setter for the current category id.
 */
package com.sylavio.YMSJ.viewpresent.store.productsell;

import com.sylavio.YMSJ.data.beans.AddProductDataBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseRefreshView;
import com.valviren.appframe.interfaces.RefreshLoadListener;

import java.util.List;

public interface StoreProductContract {
    interface View extends BaseRefreshView<Presenter> {

        String  getDicCode();

        List<ProductTypeBean> getProductTypeList();

        void setProductTypeList(List<ProductTypeBean> data);

        void upDateProductExpansionInfoData(ProductExpansionInfoBean data);

        void addProductSucces();


    }

    interface Presenter extends BasePresenter {
         void categoryBranch();

         RefreshLoadListener refreshLoadListener();

         void getProduceExpansionInfo(int productId);

         void addProductToShop(AddProductDataBean addProductDataBean);

         void getProductListData(int productCategoryId);

         /**
          * The fragment calls this when the first category arrives and again on each category
          * click, so later paging uses that category.
          */
         void setCategoryId(Integer productCategoryId);


    }
}

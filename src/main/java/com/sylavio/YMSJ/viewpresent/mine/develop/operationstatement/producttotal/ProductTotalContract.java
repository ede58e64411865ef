/*
 * Pairs three presenter requests with three view callbacks of the same names. proDefault loads
 * every section, productzz returns sales for the bar chart and productzx returns orders for the
 * line chart, each request taking a StatementBean.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.producttotal;

import com.sylavio.YMSJ.data.ProductDefaultBean;
import com.sylavio.YMSJ.data.beans.StatementBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface ProductTotalContract {

    interface Presenter extends BasePresenter {

        void proDefault(StatementBean statementBean);

        void productzz(StatementBean statementBean);

        void productzx(StatementBean statementBean);
    }

    interface View extends BaseView<Presenter> {

        void proDefault(ProductDefaultBean datas);

        void productzz(List<ProductDefaultBean.ProdSalesListBean> listBeans);

        void productzx(List<ProductDefaultBean.TradeOrderListBean> listBeans);
    }
}

/*
 * Screen that creates an OrderTypePresenter for itself and inflates the activity_order_type
 * layout, with no data loading yet.
 */
package com.sylavio.YMSJ.viewpresent.mine.ordertype;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;

/**
 * Function:我的订单类型
 *
 */
public class OrderTypeActivity extends BaseActivity <OrderTypeContract.Presenter>implements OrderTypeContract.View{



    @Override
    public OrderTypeContract.Presenter initPresenter() {
        return new OrderTypePresenter();
    }

    @Override
    public void onCreate() {
        // Only the content view is set from activity_order_type; no views from it are bound here.
        setContentView(R.layout.activity_order_type);
    }

    @Override
    public void initData() {

    }


}

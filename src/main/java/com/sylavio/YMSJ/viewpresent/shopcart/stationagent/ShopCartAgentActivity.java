/*
 * Hosts the station-agent cart screen: onCreate inflates its layout, initPresenter creates a
 * ShopCartAgentPresenter bound to this activity, and initData has an empty body.
 */
package com.sylavio.YMSJ.viewpresent.shopcart.stationagent;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;

public class ShopCartAgentActivity extends BaseActivity<ShopCartAgentContract.Presenter>
        implements ShopCartAgentContract.View {

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_shop_cart_agent);
    }

    @Override
    public ShopCartAgentContract.Presenter initPresenter() {
        // Passing the activity lets the presenter keep a reference back to its view.
        return new ShopCartAgentPresenter(this);
    }

    @Override
    public void initData() {

    }
}

/*
 * Activity whose onCreate and initData are empty and whose initPresenter returns null, so it sets
 * no layout and loads nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.mysell.unfilledorders;

import com.valviren.appframe.base.BaseActivity;

public class UnfilledOrdersActivity extends BaseActivity<UnfilledOrdersContract.Presenter> {
    @Override
    public void onCreate() {

    }

    @Override
    public UnfilledOrdersContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }
}

/*
 * Activity shell whose only behaviour is creating an EarningsManagementPresenter; onCreate sets no
 * layout and initData loads nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.mysell.earningsmanagement;

import com.valviren.appframe.base.BaseActivity;

public class EarningsManagementActivity extends BaseActivity<EarningsManagementContract.Presenter> {


    @Override
    public EarningsManagementContract.Presenter initPresenter() {
        return new EarningsManagementPresenter();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void initData() {

    }
}

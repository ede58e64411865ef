/*
 * Activity that sets the activity_earnings_management layout and returns null from initPresenter,
 * so it runs without a presenter and loads no data.
 */
package com.sylavio.YMSJ.viewpresent.mine.mysell.returnsdetailed;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.mysell.earningsmanagement.EarningsManagementContract;
import com.valviren.appframe.base.BaseActivity;

public class ReturnsDetailedActivity extends BaseActivity<EarningsManagementContract.Presenter> {



    @Override
    public void onCreate() {
        // Uses the same layout resource named for earnings management.
        setContentView(R.layout.activity_earnings_management);

    }

    @Override
    public void initData() {

    }

    @Override
    public EarningsManagementContract.Presenter initPresenter() {
        return null;
    }
}

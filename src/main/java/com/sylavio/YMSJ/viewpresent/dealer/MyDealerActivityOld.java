/*
 * Dealer screen activity that inflates the activity_my_customer layout on creation and builds a
 * MyDealerPresenter with no view reference, and initData does nothing.
 */
package com.sylavio.YMSJ.viewpresent.dealer;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;

public class MyDealerActivityOld extends BaseActivity<MyDealerContract.Presenter> implements MyDealerContract.View {
    @Override
    public MyDealerContract.Presenter initPresenter() {
        return new MyDealerPresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_customer);
    }

    @Override
    public void initData() {
    }
}

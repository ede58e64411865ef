/*
 * Activity that shows the popup_screen_order layout and uses a ScreenOrderPresenter. Its initData
 * is empty, so it loads nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.screen;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;

public class ScreenOrderActivity extends BaseActivity<ScreenOrderContract.Presenter> implements
        ScreenOrderContract.View {

    @Override
    public ScreenOrderContract.Presenter initPresenter() {
        return new ScreenOrderPresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.popup_screen_order);
    }

    @Override
    public void initData() {

    }
}

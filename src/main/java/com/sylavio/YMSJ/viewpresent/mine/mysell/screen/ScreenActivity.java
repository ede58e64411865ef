/*
 * Activity with empty onCreate and initData and a null presenter from initPresenter, so it sets no
 * layout itself.
 */
package com.sylavio.YMSJ.viewpresent.mine.mysell.screen;

import com.valviren.appframe.base.BaseActivity;

public class ScreenActivity extends BaseActivity<ScreenContract.Presenter> {
    @Override
    public void onCreate() {

    }

    @Override
    public ScreenContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }
}
